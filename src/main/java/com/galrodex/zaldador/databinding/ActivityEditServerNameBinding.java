/*
 * Abstract binding base with no fields; the constructor passes its first three arguments to
 * ViewDataBinding.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityEditServerNameBinding  extends ViewDataBinding{
    public ActivityEditServerNameBinding(Object obj, View v, int i,EditText editText, TextView textView){
        super(obj, v, i);
    }
}
