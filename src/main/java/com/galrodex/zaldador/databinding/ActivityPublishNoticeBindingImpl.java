/*
 * Attaches five click listeners for the publish-notice layout and routes each tap to the current
 * click handler. Construction maps seven slots, casts them into fields, creates listeners with ids
 * 1 to 5, and calls invalidateAll, whose 0x4 bit makes executeBindings attach them. Taps reach
 * _internalCallbackOnClick, which reads mClickHandler at that moment and skips the call when it is
 * null.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPublishNoticeBindingImpl extends ActivityPublishNoticeBinding implements com.galrodex.zaldador.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slot 6 is found by id, and it becomes the EditText argument; slots 0 to 5 are
        // located by tag.
        sViewsWithIds.put(2131362225, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView3;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback5;

    public ActivityPublishNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, numbered 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActivityPublishNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields as follows: 5 backImage, 4 avatarImage, 1 publishText, 2 titleText;
        // slots 0 and 3 are kept here as mboundView0 and mboundView3.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // All six tag-located views have their tags cleared; slot 6 is not touched.
        this.backImage.setTag(null);
        this.avatarImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.publishText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 2);
        // Runs after every field and listener is assigned, because the rebind it requests reads
        // them.
        invalidateAll();
    }

    /**
     * Bit 0x4 is the full-rebind bit here, not 0x2 as in the other layouts, so executeBindings
     * must test this same value.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.notice.PublishNoticeActivity.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.galrodex.zaldador.ui.notice.NoticeViewModel ViewModel) {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts BR.clickHandler and BR.viewModel and returns true for either; any other id
        // returns false.
        boolean variableSet = true;
        if (com.galrodex.zaldador.BR.clickHandler == variableId) {
            setClickHandler((com.galrodex.zaldador.ui.notice.PublishNoticeActivity.ClickHandler) variable);
        }
        else if (com.galrodex.zaldador.BR.viewModel == variableId) {
            setViewModel((com.galrodex.zaldador.ui.notice.NoticeViewModel) variable);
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
        // The flags are read and cleared under the lock, so bits set in the meantime trigger
        // another pass. With 0x4 set, the five listeners are attached; with only 0x1 set, nothing
        // happens.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Each view reaches the case matching its listener: backImage 5, avatarImage 4,
            // mboundView3 3, publishText 1 and titleText 2.
            this.backImage.setOnClickListener(mCallback5);
            this.avatarImage.setOnClickListener(mCallback4);
            this.mboundView3.setOnClickListener(mCallback3);
            this.publishText.setOnClickListener(mCallback1);
            this.titleText.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            // Id 1 comes from publishText and calls goBack.
            case 1: {
                // localize variables for thread safety
                // ViewModel
                com.galrodex.zaldador.ui.notice.PublishNoticeActivity.ClickHandler ViewModel = mClickHandler;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;

                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {

                    ViewModel.goBack();
                }
                break;
            }
            // Id 2 comes from titleText and calls submit.
            case 2: {
                // localize variables for thread safety
                // ViewModel
                com.galrodex.zaldador.ui.notice.PublishNoticeActivity.ClickHandler ViewModel = mClickHandler;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;

                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {

                    ViewModel.submit();
                }
                break;
            }
            // Ids 3 and 4, from mboundView3 and avatarImage, both call openPicChooser, so either
            // view opens the same chooser.
            case 3: {
                // localize variables for thread safety
                // ViewModel
                com.galrodex.zaldador.ui.notice.PublishNoticeActivity.ClickHandler ViewModel = mClickHandler;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;

                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {

                    ViewModel.openPicChooser();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // ViewModel
                com.galrodex.zaldador.ui.notice.PublishNoticeActivity.ClickHandler ViewModel = mClickHandler;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;

                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {

                    ViewModel.openPicChooser();
                }
                break;
            }
            // Id 5 comes from backImage and calls deletePicture.
            case 5: {
                // localize variables for thread safety
                // ViewModel
                com.galrodex.zaldador.ui.notice.PublishNoticeActivity.ClickHandler ViewModel = mClickHandler;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;

                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {

                    ViewModel.deletePicture();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
