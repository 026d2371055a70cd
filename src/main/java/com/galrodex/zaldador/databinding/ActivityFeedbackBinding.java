/*
 * Holds the feedback layout's contact field and title bar, plus two bindable variables, a
 * FeedbackFragment.ClickHandler and a MineViewModel. ActivityFeedbackBindingImpl implements their
 * setters to store each value and schedule a rebind.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.ui.mine.FeedbackFragment;
import com.galrodex.viewmodel.MineViewModel;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final EditText contactEditText;

    @NonNull
    public final View titleBar;

    /**
     * The subclass reads this when submit is clicked; while it is null, the click does nothing.
     */
    @Bindable
    public FeedbackFragment.ClickHandler mClickHandler;

    @Bindable
    public MineViewModel mViewModel;

    public ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText contactEditText, View titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactEditText = contactEditText;
        this.titleBar = titleBar;
    }

    public abstract void setClickHandler(@Nullable FeedbackFragment.ClickHandler clickHandler);

    public abstract void setViewModel(@Nullable MineViewModel viewModel);
}
