/*
 * Binds the feedback form both ways to a MineViewModel and routes the submit click to a
 * FeedbackFragment.ClickHandler. Text typed into contentEditText passes through contentTextWatcher
 * into viewModel.getFeedbackContent(). That field, watched under local slot 0, reports the change
 * back through onFieldChange, which sets bit 0x1 and requests a pass. executeBindings then rereads
 * the content, writes it into contentEditText, and enables submitView only when
 * viewModel.isFeedbackValid accepts it. Every method here changes mDirtyFlags under
 * synchronized(this).
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.generated.callback.OnClickListener;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The id-only views: titleBar in slot 3 and et_contact in slot 4. Slots 0 to 2 are the
        // root, contentEditText and submitView, which the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 3);
        sViewsWithIds.put(R.id.et_contact, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.EditText contentEditText;
    @NonNull
    public final android.widget.TextView submitView;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener submitClickListener;
    // Inverse Binding Event Handlers
    public InverseBindingListener contentTextWatcher = new InverseBindingListener() {
        // Runs when the user edits contentEditText and copies the current text into the view
        // model's content field. If viewModel or its content field is null, the text is kept only
        // in the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.getFeedbackContent()
            //         is viewModel.getFeedbackContent().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(contentEditText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.galrodex.viewmodel.MineViewModel viewModel = mViewModel;
            // viewModel.getFeedbackContent()
            androidx.databinding.ObservableField<java.lang.String> viewModelFeedbackContentGet = null;
            // viewModel.getFeedbackContent().set((java.lang.String) callbackArg_0)
            boolean viewModelFeedbackContentJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelFeedbackContentGet = viewModel.getFeedbackContent();

                viewModelFeedbackContentJavaLangObjectNull = (viewModelFeedbackContentGet) != (null);
                if (viewModelFeedbackContentJavaLangObjectNull) {

                    // When the value differs, this set notifies the field's watchers. That reaches
                    // onChangeViewModelFeedbackContent and schedules the pass that recomputes
                    // whether submitView is enabled.
                    viewModelFeedbackContentGet.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 to 2 are read as fields below, and 3 and 4 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, used for the content field that executeBindings registers
        // under index 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[4]
            , (android.view.View) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentEditText = (android.widget.EditText) bindings[1];
        this.contentEditText.setTag(null);
        this.submitView = (android.widget.TextView) bindings[2];
        this.submitView.setTag(null);
        setRootTag(root);
        // listeners
        submitClickListener = new OnClickListener(this, 1);
        // Runs after submitClickListener exists, so the first pass can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the first-pass bit, and the mask 0xd includes it, so this one value also
                // refreshes the text and the enabled state: 0x8 & 0xd = 0x8, which is not zero.
                mDirtyFlags = 0x8L;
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
        // Ids 1 and 2 match the ids the two setters pass to notifyPropertyChanged; anything else
        // returns false.
        if (1 == variableId) {
            setClickHandler((com.galrodex.zaldador.ui.mine.FeedbackFragment.ClickHandler) variable);
        }
        else if (2 == variableId) {
            setViewModel((com.galrodex.viewmodel.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.mine.FeedbackFragment.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // 0x2 falls outside both masks, 0xd and 0x8, so a new handler triggers a pass that
            // changes no view. The submit click reads the field directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrodex.viewmodel.MineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 & 0xd = 0x4, so a new view model makes the next pass register its content field
            // and refresh the text and the button.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only watched field; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFeedbackContent((com.galrodex.mvvm.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelFeedbackContent(com.galrodex.mvvm.callback.databind.StringObservableField ViewModelFeedbackContent, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other id returns false and leaves the flags
        // as they were.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFeedbackContentGet = null;
        boolean viewModelFeedbackValid = false;
        com.galrodex.viewmodel.MineViewModel viewModel = mViewModel;
        com.galrodex.mvvm.callback.databind.StringObservableField viewModelFeedbackContent = null;

        // 0xd is 0x1 | 0x4 | 0x8, so a content change, a new view model or the first pass all
        // reread the data.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getFeedbackContent()
                    viewModelFeedbackContent = viewModel.getFeedbackContent();
                }
            // Called even when viewModelFeedbackContent is null, so the field from a previous view
            // model stops being watched once the view model is replaced or cleared.
            updateRegistration(0, viewModelFeedbackContent);

                if (viewModelFeedbackContent != null) {
                    // read viewModel.getFeedbackContent().get()
                    viewModelFeedbackContentGet = viewModelFeedbackContent.get();
                }
                // With no viewModel, viewModelFeedbackValid stays false and the submit button is
                // disabled. With no content field, isFeedbackValid receives null.
                if (viewModel != null) {
                    // read viewModel.isFeedbackValid(viewModel.getFeedbackContent().get())
                    viewModelFeedbackValid = viewModel.isFeedbackValid(viewModelFeedbackContentGet);
                }
        }
        // Uses the same mask as the read above, so the text and the enabled state are always
        // written from one fresh read.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentEditText, viewModelFeedbackContentGet);
            this.submitView.setEnabled(viewModelFeedbackValid);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on the first pass, after invalidateAll. contentTextWatcher and
            // submitClickListener are single instances that persist, so they need attaching only
            // once.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentTextWatcher);
            this.submitView.setOnClickListener(this.submitClickListener);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler
        com.galrodex.zaldador.ui.mine.FeedbackFragment.ClickHandler clickHandler = mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;

        // There is only one listener, so no sourceId switch is needed; with no handler set, the
        // submit click is dropped.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {

            clickHandler.submit();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getFeedbackContent()
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
