/*
 * Slides an ImageView off past its right edge while content scrolls down, and back in when it
 * scrolls up, as a CoordinatorLayout behavior. onLayoutChild records how far to move it. The
 * nested-scroll callbacks choose hide or show from the sign of dyConsumed. hide and show share one
 * animator and a two-value state, so repeating a direction does nothing and reversing cancels the
 * running slide.
 */
package com.galrodex.zaldador.widget.behavior

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.ImageView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.animation.AnimationUtils

class ZoneBottomBehavior : CoordinatorLayout.Behavior<ImageView> {
    private var animator: ViewPropertyAnimator? = null

    /**
     * Distance that moves the view fully past its right margin, e.g. 48 px wide plus a 16 px
     * margin gives 64 px; it stays 0 until the first layout.
     */
    private var hiddenTranslationX: Int = 0

    private val showDuration = 225
    private val hideDuration = 175
    private val hiddenState: Int = 1
    private val shownState: Int = 2
    /**
     * Starts as shown, so scrolling up does nothing until a hide has happened.
     */
    private var visibilityState = shownState

    constructor()
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    private fun animateTranslation(child: ImageView, translationX: Int, duration: Long, interpolator: TimeInterpolator){
        animator = child.animate().translationX(translationX.toFloat()).setInterpolator(interpolator).setDuration(duration).setListener(object : AnimatorListenerAdapter(){
            override fun onAnimationEnd(animation: Animator) {
                // Cleared on end, so hide and show only cancel an animation that is still running.
                animator = null
            }
        })
    }
    override fun onLayoutChild(
        parent: CoordinatorLayout,
        child: ImageView,
        layoutDirection: Int
    ): Boolean {
        val params = child.layoutParams as ViewGroup.MarginLayoutParams
        val childHeight = child.measuredHeight
        // Recomputed on every layout pass, so the hide distance follows size or margin changes.
        hiddenTranslationX = child.measuredWidth + params.rightMargin
        return super.onLayoutChild(parent, child, layoutDirection)
    }
    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: ImageView,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ): Boolean {
        // Only purely vertical nested scrolls are followed; a horizontal or mixed-axis scroll
        // returns false, and this behavior gets no onNestedScroll calls for it.
        return nestedScrollAxes == View.SCROLL_AXIS_VERTICAL
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: ImageView,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        // A positive dyConsumed means the content moved toward its end, which hides the view.
        // Zero, as at a scroll boundary, leaves the state unchanged.
        if(dyConsumed > 0){
            hide(child)
        }else if(dyConsumed < 0){
            show(child)
        }
    }

    fun hide(view: ImageView){
        if(visibilityState == hiddenState)
            return
        if(animator != null){
            animator?.cancel()
            view.clearAnimation()
        }
        // The state flips before the animation starts, so a second hide during the slide returns
        // early instead of restarting it.
        visibilityState = hiddenState
        animateTranslation(view, hiddenTranslationX, hideDuration.toLong(), AnimationUtils.FAST_OUT_LINEAR_IN_INTERPOLATOR)
    }
    fun show(view: ImageView){
        if(visibilityState == shownState)
            return
        if(animator != null){
            animator?.cancel()
            view.clearAnimation()
        }
        visibilityState = shownState
        animateTranslation(view, 0, showDuration.toLong(), AnimationUtils.LINEAR_OUT_SLOW_IN_INTERPOLATOR)
    }
}
