/*
 * Abstract binding for a screen with a button, an image and a bindable
 * FindPwdThirdActivity.ClickHandler, among other views passed to its constructor. The constructor
 * forwards obj, v and i to ViewDataBinding and stores the button and the image. setClickHandler is
 * left to a subclass to implement.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.ui.loginRegister.FindPwdThirdActivity;

public abstract class ActivityFindPwdThirdBinding extends ViewDataBinding{
    @NonNull
    public final Button button;

    @NonNull
    public final ImageView imageView;
    /**
     * Holds the handler a subclass sets; it may be null.
     */
    @Bindable
    public FindPwdThirdActivity.ClickHandler mClickHandler;


    /**
     * Takes twelve arguments, so a subclass must supply all nine views in this exact order after
     * obj, v and i.
     */
    public ActivityFindPwdThirdBinding(Object obj, View v, int i, Button btn,
                                          CheckBox checkBox, CheckBox checkBox2,
                                          EditText editText, EditText editText2,
                                          ImageView imageView, LinearLayout linearLayout,
                                          LinearLayout linearLayout2,
                                          TextView textView){
        super(obj, v, i);
        this.button = btn;

        this.imageView = imageView;

    }

    public abstract void setClickHandler(@Nullable FindPwdThirdActivity.ClickHandler handler);
}
