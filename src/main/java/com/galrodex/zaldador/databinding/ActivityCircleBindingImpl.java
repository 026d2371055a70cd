/*
 * Maps the circle screen's views into a twelve-slot array, passes the needed ones to
 * ActivityCircleBinding, and wires five click listeners that forward to the ClickHandler. The
 * constructor ends with invalidateAll, which sets bit 0x2 and requests a rebind. executeBindings
 * then clears the flags and, only when 0x2 was set, attaches the listeners. Setting the handler
 * attaches nothing new, because each listener reads mClickHandler when clicked. Each method that
 * touches mDirtyFlags does so inside synchronized(this).
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrodex.zaldador.R;

public class ActivityCircleBindingImpl extends ActivityCircleBinding implements com.galrodex.zaldador.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Slots 0 to 5 have no key
        // here; they are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363259, 6);
        sViewsWithIds.put(R.id.tv_home, 7);
        sViewsWithIds.put(2131363343, 8);
        sViewsWithIds.put(R.id.vp2Content, 9);
        sViewsWithIds.put(R.id.iv_publish, 10);
        sViewsWithIds.put(2131363265, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.RelativeLayout mboundView5;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public ActivityCircleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, indices 0 to 11; slots 6 to 11 come from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityCircleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to parameter: 3 is ivOpenRight, 4 is ivOpenLeft, 10 is ivPublish, 2 is ivRed, 8 is
        // tabLayout and 9 is viewPager. The order must match the base constructor.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[11]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            );
        this.ivOpenRight.setTag(null);
        this.ivOpenLeft.setTag(null);
        this.ivRed.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 5);
        // Each listener carries a source id that _internalCallbackOnClick switches on: 1 goBack, 2
        // showComingSoon, 3 openChannelMore, 4 openCircleSetting, 5 onPublishClick.
        mCallback3 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 2);
        // This must come after the listeners are created, since the rebind it requests attaches
        // them to the views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction until executeBindings runs, and again after
            // setClickHandler or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.server.circle.CircleActivity.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x1 records the handler change. executeBindings has no work for it, since the
            // listeners read the field when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so a pending 0x1 is replaced. Only 0x2 drives work in
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the clickHandler id; any other id changes nothing and returns
        // false.
        if (com.galrodex.zaldador.BR.clickHandler == variableId) {
            setClickHandler((com.galrodex.zaldador.ui.server.circle.CircleActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock. A change made while bindings run
            // therefore sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets this bit, so listeners are attached after construction and after
        // each full invalidation, not after handler changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivOpenRight.setOnClickListener(mCallback3);
            this.ivOpenLeft.setOnClickListener(mCallback4);
            this.ivRed.setOnClickListener(mCallback2);
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback5);
        }
    }

    // dispatches the click callbacks by their source id
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Reading the field once into a local means the null check and the call use the
                // same handler even if setClickHandler runs meanwhile.
                com.galrodex.zaldador.ui.server.circle.CircleActivity.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.goBack();
                }
                break;
            }
            case 2: {
                com.galrodex.zaldador.ui.server.circle.CircleActivity.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.showComingSoon();
                }
                break;
            }
            case 3: {
                com.galrodex.zaldador.ui.server.circle.CircleActivity.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.openChannelMore();
                }
                break;
            }
            case 4: {
                com.galrodex.zaldador.ui.server.circle.CircleActivity.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.openCircleSetting();
                }
                break;
            }
            case 5: {
                com.galrodex.zaldador.ui.server.circle.CircleActivity.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onPublishClick();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
