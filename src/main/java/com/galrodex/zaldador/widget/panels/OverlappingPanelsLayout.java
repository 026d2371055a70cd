/*
 * Lays the start and end panels underneath the center panel and shows one of them by translating
 * the center panel. offset is that translation: positive shows the start panel, negative the end
 * panel. Open, close and lock calls, drags and layout all end in setOffset, either directly or
 * through a 250 ms animation in moveTo. setOffset moves the center panel, hides any side panel
 * that is not uncovered, and tells each side's listeners when its PanelState changes.
 * selectedPanel records the target so that layout can apply it again after a size change.
 */
package com.galrodex.zaldador.widget.panels;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The three panels of the server screen: its children are the start, center and end panel, in that
 * order. The center panel lies on top and slides right to show the start panel, or left to show the
 * end panel, by a horizontal drag or by {@link #openStartPanel()}, {@link #openEndPanel()} and
 * {@link #closePanels()}. A side panel not at full width leaves a strip of the center panel showing.
 */
public class OverlappingPanelsLayout extends FrameLayout {

    public enum Panel { START, CENTER, END }

    /** OPEN keeps the panel open, CLOSE keeps it shut, UNLOCKED lets it be swiped. */
    public enum LockState { OPEN, CLOSE, UNLOCKED }

    /**
     * Called on each change of one side's PanelState; listeners are registered per side.
     */
    public interface PanelStateListener {
        void onPanelStateChange(PanelState panelState);
    }

    private final List<PanelStateListener> startListeners = new ArrayList<>();
    private final List<PanelStateListener> endListeners = new ArrayList<>();
    /**
     * Distance in pixels a finger must move before the movement counts as a drag.
     */
    private final int touchSlop;
    /**
     * Width of the strip of the center panel left showing beside a side panel that is not at full
     * width: 64 dp, e.g. 168 px at density 2.625.
     */
    private final int sideGap;
    private LockState startLockState = LockState.UNLOCKED;
    private LockState endLockState = LockState.UNLOCKED;
    private boolean startFullWidth = false;
    private boolean endFullWidth = false;
    /**
     * Target of the last open or close; layout applies its offset again when no drag or animation
     * is running.
     */
    private Panel selectedPanel = Panel.CENTER;
    private PanelState startState = PanelState.Closed;
    private PanelState endState = PanelState.Closed;
    /**
     * Current translationX of the center panel: 0 when closed, startWidth() with the start panel
     * open, -endWidth() with the end panel open.
     */
    private float offset = 0f;
    private ValueAnimator animator;
    /**
     * downX and downY are where the gesture began, for the slop and direction tests; lastX is the
     * x each drag move is measured from.
     */
    private float downX, downY, lastX;
    /**
     * True from the move that passes the drag test until up or cancel; while it is true, layout
     * leaves offset alone.
     */
    private boolean dragging = false;

    public OverlappingPanelsLayout(Context context) {
        this(context, null);
    }

    public OverlappingPanelsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverlappingPanelsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        sideGap = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    private View startPanel() { return getChildCount() > 0 ? getChildAt(0) : null; }

    private View centerPanel() { return getChildCount() > 1 ? getChildAt(1) : null; }

    private View endPanel() { return getChildCount() > 2 ? getChildAt(2) : null; }

    /**
     * On a layout 1080 px wide with a 168 px gap, a start panel not at full width is 912 px; the
     * max keeps it at 0 when the layout is narrower than the gap.
     */
    private int startWidth() {
        return startFullWidth ? getWidth() : Math.max(getWidth() - sideGap, 0);
    }

    private int endWidth() {
        return endFullWidth ? getWidth() : Math.max(getWidth() - sideGap, 0);
    }

    /**
     * The center panel's translation at which the given panel is fully shown.
     */
    private float offsetOf(Panel panel) {
        if (panel == Panel.START) return startWidth();
        if (panel == Panel.END) return -endWidth();
        return 0f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // Side panels get the layout's full height and an exact width so they fill the area the
        // center panel uncovers; the center panel keeps the measure FrameLayout gave it.
        int heightSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        View start = startPanel();
        if (start != null) {
            int w = startFullWidth ? width : Math.max(width - sideGap, 0);
            start.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), heightSpec);
        }
        View end = endPanel();
        if (end != null) {
            int w = endFullWidth ? width : Math.max(width - sideGap, 0);
            end.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), heightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        View start = startPanel();
        if (start != null) start.layout(0, 0, start.getMeasuredWidth(), height);
        View center = centerPanel();
        if (center != null) center.layout(0, 0, width, height);
        View end = endPanel();
        // Right-aligned, so the area the center panel uncovers when it moves left by endWidth() is
        // exactly this panel.
        if (end != null) end.layout(width - end.getMeasuredWidth(), 0, width, height);
        // Children past the third are placed at the top left at their own measured size.
        for (int i = 3; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        }
        // An open panel's offset depends on getWidth(), so it is applied again after layout unless
        // a drag or an animation is placing the center panel.
        if (!dragging && (animator == null || !animator.isRunning())) {
            setOffset(offsetOf(selectedPanel));
        }
    }

    public void openStartPanel() {
        // A start panel locked shut ignores the call, and selectedPanel stays as it was.
        if (startLockState == LockState.CLOSE) return;
        moveTo(Panel.START);
    }

    public void openEndPanel() {
        if (endLockState == LockState.CLOSE) return;
        moveTo(Panel.END);
    }

    public void closePanels() {
        moveTo(Panel.CENTER);
    }

    public Panel getSelectedPanel() {
        return selectedPanel;
    }

    public void setStartPanelLockState(LockState lockState) {
        startLockState = lockState;
        // Locking open opens the panel at once; locking shut closes it only if it is the one
        // shown.
        if (lockState == LockState.OPEN) openStartPanel();
        else if (lockState == LockState.CLOSE && selectedPanel == Panel.START) closePanels();
    }

    public void setEndPanelLockState(LockState lockState) {
        endLockState = lockState;
        if (lockState == LockState.OPEN) openEndPanel();
        else if (lockState == LockState.CLOSE && selectedPanel == Panel.END) closePanels();
    }

    public void setStartPanelUseFullPortraitWidth(boolean useFullWidth) {
        startFullWidth = useFullWidth;
        // A new width needs a new measure, and onLayout then moves an open panel to the new width.
        requestLayout();
    }

    public void setEndPanelUseFullPortraitWidth(boolean useFullWidth) {
        endFullWidth = useFullWidth;
        requestLayout();
    }

    public void registerStartPanelStateListener(PanelStateListener listener) {
        startListeners.add(listener);
    }

    public void registerEndPanelStateListener(PanelStateListener listener) {
        endListeners.add(listener);
    }

    private void moveTo(Panel panel) {
        selectedPanel = panel;
        // Cancelling first keeps two animators from writing offset at once.
        if (animator != null) animator.cancel();
        if (getWidth() == 0) return; // applied at layout
        float target = offsetOf(panel);
        // Already at the target: setOffset still runs so that visibility and states are updated
        // without an animation.
        if (target == offset) {
            setOffset(target);
            return;
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(a -> setOffset((Float) a.getAnimatedValue()));
        animator.start();
    }

    private void setOffset(float value) {
        float old = offset;
        offset = value;
        View center = centerPanel();
        if (center != null) center.setTranslationX(value);
        View start = startPanel();
        // A side panel shows only while the center panel uncovers it.
        if (start != null) start.setVisibility(value > 0 ? VISIBLE : INVISIBLE);
        View end = endPanel();
        if (end != null) end.setVisibility(value < 0 ? VISIBLE : INVISIBLE);

        // Each side's open amount is measured from closed toward that side, so an offset toward
        // the other side counts as 0 here.
        float startOpen = Math.max(value, 0f);
        PanelState newStart = stateOf(startOpen, Math.max(old, 0f), startWidth(), startState);
        if (newStart != startState) {
            startState = newStart;
            // The list is copied so a listener may register another during the callback.
            for (PanelStateListener l : new ArrayList<>(startListeners)) l.onPanelStateChange(newStart);
        }
        float endOpen = Math.max(-value, 0f);
        PanelState newEnd = stateOf(endOpen, Math.max(-old, 0f), endWidth(), endState);
        if (newEnd != endState) {
            endState = newEnd;
            for (PanelStateListener l : new ArrayList<>(endListeners)) l.onPanelStateChange(newEnd);
        }
    }

    /**
     * Example with full 912: open 0 gives Closed; 912 gives Opened; 400 after 300 gives Opening;
     * 300 after 400 gives Closing; an unchanged amount keeps the current state.
     */
    private static PanelState stateOf(float open, float oldOpen, int full, PanelState current) {
        if (open <= 0f) return PanelState.Closed;
        if (full > 0 && open >= full) return PanelState.Opened;
        if (open > oldOpen) return PanelState.Opening;
        if (open < oldOpen) return PanelState.Closing;
        return current;
    }

    private boolean canDrag(float dx) {
        // A side locked open holds the layout still in both directions.
        if (startLockState == LockState.OPEN || endLockState == LockState.OPEN) return false;
        if (dx > 0) {
            // Dragging right opens the start panel or closes the end panel.
            return offset < 0 || startLockState == LockState.UNLOCKED;
        }
        // Dragging left opens the end panel or closes the start panel.
        return offset > 0 || endLockState == LockState.UNLOCKED;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastX = downX;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // The move must pass the slop and be more than twice as wide as it is tall, e.g.
                // dx 30 and dy 14 with slop 24; a mostly vertical drag stays with the children.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy) * 2 && canDrag(dx)) {
                    dragging = true;
                    lastX = ev.getX();
                    if (animator != null) animator.cancel();
                    // Keeps ancestors such as a vertical scroller from taking the rest of this
                    // gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Taking the down keeps the rest of the gesture coming here when no child takes
                // it.
                return true;
            case MotionEvent.ACTION_MOVE:
                // With no child taking the touch, its moves come here only: the same slop test starts the drag.
                if (!dragging && !onInterceptTouchEvent(ev)) return true;
                // A side that is not unlocked cannot be dragged open past 0; e.g. with the end
                // panel locked shut and the start panel unlocked, offset stays within 0 to
                // startWidth().
                float min = endLockState == LockState.UNLOCKED ? -endWidth() : 0f;
                float max = startLockState == LockState.UNLOCKED ? startWidth() : 0f;
                // Follows the finger by its movement since the last event, clamped between min and
                // max.
                float next = Math.max(min, Math.min(max, offset + ev.getX() - lastX));
                lastX = ev.getX();
                setOffset(next);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // The whole gesture's direction decides: rightward with the start panel partly
                    // open opens it fully, leftward closes it, and the end panel is handled the
                    // same way.
                    boolean right = ev.getX() >= downX;
                    if (offset > 0) moveTo(right ? Panel.START : Panel.CENTER);
                    else if (offset < 0) moveTo(right ? Panel.CENTER : Panel.END);
                    else moveTo(Panel.CENTER);
                }
                return true;
            default:
                return true;
        }
    }
}
