/*
 * Abstract binding for a screen with a button, an image, a text view and a bindable
 * FindPwdSecondActivity.ClickHandler. Its constructor passes obj, v and i to ViewDataBinding and
 * keeps those three views, which the subclass wires to the handler through its click listeners.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.ui.loginRegister.FindPwdSecondActivity;
import com.galrodex.zaldador.widget.CodeEditText;
import com.galrodex.zaldador.widget.textView.ThinTextView;

public abstract class ActivityFindPwdSecondBinding extends ViewDataBinding{
    @NonNull
    public final Button button;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;
    /**
     * Null until the subclass stores a handler; clicks read it when they fire.
     */
    @Bindable
    public FindPwdSecondActivity.ClickHandler mClickHandler;


    public ActivityFindPwdSecondBinding(Object obj, View v, int i, Button button,
                                           CodeEditText editText, ImageView imageView,
                                           ThinTextView thinTextView, TextView textView){
        super(obj, v, i);

        this.button = button;
        this.imageView = imageView;
        this.textView = textView;

    }
    /**
     * Implemented to store the handler, set its dirty bit and notify property 1.
     */
    public abstract void setClickHandler(@Nullable FindPwdSecondActivity.ClickHandler handler);
}
