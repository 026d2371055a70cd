/*
 * Holds the mode-switch screen's two radio buttons and its bindable click handler. rgMode reaches
 * the constructor but is not stored, and ActivityModeSwitchBindingImpl implements setClickHandler.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.ui.mine.setting.ModeSwitchActivity;

public abstract class ActivityModeSwitchBinding extends ViewDataBinding {
    /**
     * The subclass reads this on each button click. While it is null, the buttons call nothing.
     */
    @Bindable
    public ModeSwitchActivity.ClickHandler mClickHandler;
    @NonNull
    public final RadioButton rbOption1;
    @NonNull
    public final RadioButton rbOption2;

    public ActivityModeSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RadioButton rbOption1, RadioButton rbOption2, RadioGroup rgMode
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Fields take their parameters in declared order; which layout slot fills each one is
        // decided by the subclass.
        this.rbOption1 = rbOption1;
        this.rbOption2 = rbOption2;
    }
    public abstract void setClickHandler(@Nullable ModeSwitchActivity.ClickHandler ClickHandler);
}
