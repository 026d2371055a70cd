/*
 * Abstract binding base that holds an EditText and a TextView as public fields; the constructor
 * passes obj, v and i to ViewDataBinding and stores the two views it is given.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityEditNicknameBinding  extends ViewDataBinding{
    @Nullable
    public final EditText etName;

    @Nullable
    public final TextView tvPrompt;

    public ActivityEditNicknameBinding(Object obj, View v, int i,
                                          EditText editText, TextView textView){
        super(obj, v, i);
        this.etName = editText;
        this.tvPrompt = textView;
    }
}
