/*
 * Binds the circle-content fragment layout: the constructor maps the inflated view tree into a
 * slot array, hands typed views to the base class and builds two click callbacks. invalidateAll
 * marks bit 1 dirty and requests a rebind, and the next executeBindings() pass attaches the
 * callbacks to txtBanner and txtAvatar. A click then arrives in _internalCallbackOnClick, which
 * forwards it to whatever clickHandler is set at that moment, or does nothing when it is null.
 * mDirtyFlags is the state these methods share, and each method that reads or changes it locks on
 * this.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.generated.callback.OnClickListener;
import com.galrodex.zaldador.ui.server.leftPanel.CircleContentFragment;
import com.galrodex.zaldador.widget.textView.MediumTv;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;

public class FragmentCircleContentBindingImpl extends FragmentCircleContentBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings collects only this layout's own views.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 3 to 13 of the bindings array, and slots 0 to 2 are not listed; the largest
     * slot, 13, is why mapBindings is asked for 14 entries.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_layout, 3);
        sViewsWithIds.put(R.id.siv_cover, 4);
        sViewsWithIds.put(R.id.txtChannelName, 5);
        sViewsWithIds.put(R.id.appBarLayout, 6);
        sViewsWithIds.put(R.id.toolbar_layout, 7);
        sViewsWithIds.put(R.id.v_placeholder, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.ll_title, 10);
        sViewsWithIds.put(R.id.channelName, 11);
        sViewsWithIds.put(R.id.txtChat, 12);
        sViewsWithIds.put(R.id.rlvMember, 13);
    }

    public FragmentCircleContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public FragmentCircleContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are watched. The casts
        // follow the slot numbers, so changing a view type or the slot table without updating them
        // gives a ClassCastException here.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[6]
            , (CoordinatorLayout) bindings[0]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[10]
            , (RelativeLayout) bindings[3]
            , (RecyclerView) bindings[13]
            , (ShapeableImageView) bindings[5]
            , (ShapeableImageView) bindings[4]
            , (Toolbar) bindings[9]
            , (CollapsingToolbarLayout) bindings[7]
            , (MediumTv) bindings[11]
            , (TextView) bindings[12]
            , (View) bindings[8]
            );
        // These three views are not in sViewsWithIds, and their tags are reset to null once the
        // array is built.
        this.coordinatorLayout.setTag(null);
        this.txtBanner.setTag(null);
        this.txtAvatar.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // The second argument matches a case in _internalCallbackOnClick: 1 leads to onBannerClick
        // and 2 to onAvatarClick.
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Runs after both callbacks exist, because the first executeBindings() pass attaches them.
        invalidateAll();
    }

    /**
     * Reports true while any dirty bit is set; with no included layouts there are no child
     * bindings to ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No observable fields are registered, since the local field count is 0, so no field change
     * ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    /**
     * Sets bit 0, but executeBindings() acts only on bit 1. The callbacks read clickHandler at click time, so a
     * new handler takes effect without rebinding any view.
     */
    @Override
    public void setClickHandler(@Nullable CircleContentFragment.ClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0b1L;
        }
        // Tells this binding's property-change listeners that the clickHandler property changed.
        notifyPropertyChanged(com.galrodex.zaldador.BR.clickHandler);
        super.requestRebind();
    }

    /**
     * Assigns rather than ORs. It replaces the all-ones start value with bit 1 alone, which asks
     * executeBindings() to attach the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0b10L;
        }
        // Schedules executeBindings() rather than running it now, so the listeners appear on the
        // next pass.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a flag set by another thread during
        // the pass is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners
        if ((dirtyFlags & 0b10L) != 0) {
            // Listeners are attached only when bit 1 is set, which only invalidateAll does;
            // setClickHandler alone does not re-run this.
            this.txtBanner.setOnClickListener(mCallback1);
            this.txtAvatar.setOnClickListener(mCallback2);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    // callbacks
    @Nullable
    public final View.OnClickListener mCallback2;
    /**
     * Both callbacks are final and assigned in the constructor before invalidateAll, so the first
     * executeBindings() pass finds them set.
     */
    @Nullable
    public final View.OnClickListener mCallback1;

    /**
     * Cases 1 and 2 match the ids given to mCallback1 and mCallback2 in the constructor; any other
     * sourceId matches no case and the click is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                CircleContentFragment.ClickHandler clickHandler = this.clickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull_1 = (clickHandler) != (null);
                // A null handler turns the click into a no-op. Because the check and the call use
                // the same local copy, a handler cleared on another thread in between cannot cause
                // a NullPointerException.
                if (clickHandlerJavaLangObjectNull_1) {
                    clickHandler.onBannerClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                CircleContentFragment.ClickHandler clickHandler = this.clickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull_2 = (clickHandler) != (null);
                // Same null guard as case 1, here for the avatar click.
                if (clickHandlerJavaLangObjectNull_2) {
                    clickHandler.onAvatarClick();
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns true only for BR.clickHandler; any other id changes nothing and returns false. A
        // value of the wrong type fails the cast with ClassCastException, while null is accepted
        // and clears the handler.
        boolean variableSet = true;
        if (com.galrodex.zaldador.BR.clickHandler == variableId) {
            setClickHandler((CircleContentFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
