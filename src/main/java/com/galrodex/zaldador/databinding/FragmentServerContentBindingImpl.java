/*
 * Connects the server content layout to its view fields and its click handler. Construction maps
 * the inflated tree into a 27-slot array, passes the slots to the base constructor, creates two
 * click callbacks and invalidates the binding. The first executeBindings pass then attaches those
 * callbacks to two image views. Each click is routed back through _internalCallbackOnClick to the
 * click handler held at that moment. State shared between the setter, the rebind pass and
 * hasPendingBindings lives in mDirtyFlags, guarded by synchronizing on this.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrodex.zaldador.R;

public class FragmentServerContentBindingImpl extends FragmentServerContentBinding implements com.galrodex.zaldador.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot numbers 3 to 26 of the bindings array. Slots 0, 1 and 2 are not keyed
     * by id; they hold the root and the two image views that receive click listeners, whose tags
     * the constructor clears afterwards.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_alpha_bg, 3);
        sViewsWithIds.put(R.id.iv_alpha_bg_mask, 4);
        sViewsWithIds.put(R.id.ll_content, 5);
        sViewsWithIds.put(R.id.cl_title_layout, 6);
        sViewsWithIds.put(R.id.tv_welcom_title, 7);
        sViewsWithIds.put(R.id.msc_server_content, 8);
        sViewsWithIds.put(R.id.cl_content, 9);
        sViewsWithIds.put(R.id.rl_circle, 10);
        sViewsWithIds.put(R.id.siv_cover, 11);
        sViewsWithIds.put(R.id.siv_circle_bg, 12);
        sViewsWithIds.put(R.id.fl_go_circle_home, 13);
        sViewsWithIds.put(R.id.blur_view, 14);
        sViewsWithIds.put(R.id.flToolBarBg, 15);
        sViewsWithIds.put(R.id.sivToolBarBgCover, 16);
        sViewsWithIds.put(R.id.sivToolBarBgBgCover, 17);
        sViewsWithIds.put(R.id.sivToolBarBgBg, 18);
        sViewsWithIds.put(R.id.app_bar, 19);
        sViewsWithIds.put(R.id.toolbar_layout, 20);
        sViewsWithIds.put(R.id.v_placeholder, 21);
        sViewsWithIds.put(R.id.toolbar, 22);
        sViewsWithIds.put(R.id.ll_title, 23);
        sViewsWithIds.put(R.id.tv_circle_name, 24);
        sViewsWithIds.put(R.id.tv_member_count, 25);
        sViewsWithIds.put(R.id.rv_group_list, 26);
    }
    /**
     * Click callback with source id 2. It is attached to imageView4 and ends in a call to c() on
     * the handler.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    /**
     * Click callback with source id 1. It is attached to imageView3 and ends in a call to a() on
     * the handler.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback9;

    public FragmentServerContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the slot count, covering indexes 0 to 26 used by sViewsWithIds and the constructor
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    public FragmentServerContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root and becomes frameLayoutSecond. Slots 1 and 2 become imageView3 and
        // imageView4. The remaining slots follow sViewsWithIds; for instance slot 26 becomes
        // recyclerView.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[19]
            , (net.center.blurview.ShapeBlurView) bindings[14]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[23]
            , (com.galrodex.zaldador.lib_multistatepage.MultiStateContainer) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[12]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[11]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[18]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[17]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[22]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[20]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[24]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[25]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[7]
            , (android.view.View) bindings[21]
            );
        // Clears the tags that marked these three views for lookup during mapBindings, now that
        // the references are held.
        this.frameLayoutSecond.setTag(null);
        this.imageView3.setTag(null);
        this.imageView4.setTag(null);
        // Links the root view to this binding so the binding can later be retrieved from the view.
        setRootTag(root);
        // Created before invalidateAll so the first binding pass has non-null listeners to attach.
        this.mCallback10 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 2);
        this.mCallback9 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with flag 1 only. executeBindings then
                // attaches the listeners, and no handler flag is pending.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setClickHandler((com.galrodex.zaldador.ui.server.leftPanel.ServerContentFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.server.leftPanel.ServerContentFragment.ClickHandler ClickHandler) {
        // Storing the handler is enough for clicks to reach it, because the callbacks read the
        // field on each click. Setting 0x1 and rebinding does not re-attach listeners, since that
        // needs flag 0x2.
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1, the same id setVariable accepts for the handler.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, since 0 local fields were passed to the base
        // constructor, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock. A setter call that lands
        // after the snapshot sets its bit again and is handled by the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True only after construction or invalidateAll. A pass triggered only by setClickHandler
        // has dirtyFlags 0x1 and skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.imageView3.setOnClickListener(mCallback9);
            this.imageView4.setOnClickListener(mCallback10);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean clickHandlerJavaLangObjectNull = false;
        com.galrodex.zaldador.ui.server.leftPanel.ServerContentFragment.ClickHandler clickHandler = this.clickHandler;

        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {

            switch(sourceId) {
                case 1: {
                    boolean clickHandlerJavaLangObjectNull1 = false;
                    com.galrodex.zaldador.ui.server.leftPanel.ServerContentFragment.ClickHandler clickHandler1 = this.clickHandler;

                    clickHandlerJavaLangObjectNull1 = (clickHandler1) != (null);
                    if (clickHandlerJavaLangObjectNull1) {

                        clickHandler1.a();
                    }
                    break;
                }
                case 2: {
                    boolean clickHandlerJavaLangObjectNull2 = false;
                    com.galrodex.zaldador.ui.server.leftPanel.ServerContentFragment.ClickHandler clickHandler2 = this.clickHandler;

                    clickHandlerJavaLangObjectNull2 = (clickHandler2) != (null);
                    if (clickHandlerJavaLangObjectNull2) {

                        clickHandler2.c();
                    }
                    break;
                }
            }
        }
    }
    /**
     * All bits start set. The field initializer runs right after the base constructor returns and
     * before the rest of the constructor body, so invalidateAll then narrows the value to 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
