/*
 * Wires three clickable views to a FaceManagerActivity.ClickHandler: imageView, textView and
 * titleView get listeners with source ids 1, 2 and 3, which reach onBackClick, onOperateClick and
 * onDeleteClick. Construction maps seven slots and calls invalidateAll, whose bit 0x2 makes the
 * next executeBindings attach the listeners. Setting the handler, directly or through setVariable
 * with id 1, only stores it and sets bit 0x1, because each click reads mClickHandler when it
 * fires. A null handler turns clicks into no-ops.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.generated.callback.OnClickListener;

public class ActivityFaceManagerBindingImpl extends ActivityFaceManagerBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 4 to 6 are views without expressions. Slots 1 to 3 are the clickable views and
        // slot 0 is the root, so 7 slots in all. The title id comes from com.galrodex.imkit.R.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.apply_gridView, 6);
        sViewsWithIds.put(R.id.rl_titler, 4);
        sViewsWithIds.put(com.galrodex.imkit.R.id.tv_title, 5);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Source id 1; executeBindings sets it on imageView, so clicks there end in onBackClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Source id 3, set on titleView, ending in onDeleteClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    /**
     * Source id 2, set on textView, ending in onOperateClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public ActivityFaceManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActivityFaceManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments take slots out of order, for example titleView from slot 3 and textView from
        // slot 2; each cast throws ClassCastException if the layout puts another type there.
        super(bindingComponent, root, 0
                , (com.galrodex.zaldador.widget.GridViewForScrollView) bindings[6]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[5]
        );
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces every bit with 0x2, the bit executeBindings checks before attaching the
            // listeners.
            mDirtyFlags = 0x2L;
        }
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
        // 1 is the property id of the click handler
        if (1 == variableId) {
            // Throws ClassCastException if a non-null value of another type arrives for id 1.
            setClickHandler((com.galrodex.zaldador.ui.message.face.FaceManagerActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.message.face.FaceManagerActivity.ClickHandler ClickHandler) {
        // Once stored, the next click uses this handler, and no listener has to change.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // executeBindings only tests 0x2, so this bit alone leads to a pass that touches no
            // view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copy and reset happen in one locked step, so bits set while the listeners are being
            // attached are left for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: construction leaves 0x2, a later setClickHandler makes it 0x3, and 0x3 & 0x2 =
        // 0x2 attaches the listeners; 0x1 alone gives 0 and nothing happens.
        if ((dirtyFlags & 0x2L) != 0) {

            this.imageView.setOnClickListener(mCallback1);
            this.titleView.setOnClickListener(mCallback3);
            this.textView.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A source id without a case is ignored.
        switch (sourceId) {
            case 1:
                _internalCallbackOnClick1(sourceId, callbackArg_0);
                break;
            case 2:
                _internalCallbackOnClick2(sourceId, callbackArg_0);
                break;
            case 3:
                _internalCallbackOnClick3(sourceId, callbackArg_0);
                break;
        }
    }
    /**
     * Source id 3, from titleView.
     */
    private  void _internalCallbackOnClick3(int sourceId , android.view.View callbackArg_0) {
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull;
        // clickHandler
        com.galrodex.zaldador.ui.message.face.FaceManagerActivity.ClickHandler clickHandler = mClickHandler;



        // The handler was copied into a local first, so this test and the call below see the same
        // object even if setClickHandler runs in between.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {




            clickHandler.onDeleteClick();
        }
    }
    /**
     * Source id 1, from imageView.
     */
    private  void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull;
        // clickHandler
        com.galrodex.zaldador.ui.message.face.FaceManagerActivity.ClickHandler clickHandler = mClickHandler;



        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {




            clickHandler.onBackClick();
        }
    }
    /**
     * Source id 2, from textView.
     */
    private  void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull;
        // clickHandler
        com.galrodex.zaldador.ui.message.face.FaceManagerActivity.ClickHandler clickHandler = mClickHandler;



        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {




            clickHandler.onOperateClick();
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
