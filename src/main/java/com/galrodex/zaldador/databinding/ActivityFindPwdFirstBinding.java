/*
 * Abstract binding for a screen with a button, two images and a bindable
 * FindPwdFirstActivity.ClickHandler. The constructor forwards obj, v and i to ViewDataBinding and
 * stores the button and the two images, which the subclass wires to the handler.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.ui.loginRegister.FindPwdFirstActivity;

public abstract class ActivityFindPwdFirstBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView rightImage;
    /**
     * Read when a click fires; the subclass sets it through setClickHandler, and it may be null.
     */
    @Bindable
    public FindPwdFirstActivity.ClickHandler mClickHandler;


    public ActivityFindPwdFirstBinding(Object obj, View v, int i, Button btn,
                                          EditText editText, ImageView leftImage, ImageView rightImage){
        super(obj, v, i);
        this.button = btn;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }
    public abstract void setClickHandler(@Nullable FindPwdFirstActivity.ClickHandler handler);
}
