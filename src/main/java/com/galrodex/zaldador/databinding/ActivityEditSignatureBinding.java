/*
 * Abstract binding base that passes obj, v and i to the ViewDataBinding constructor and declares
 * no fields or methods of its own.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityEditSignatureBinding   extends ViewDataBinding {
    public ActivityEditSignatureBinding(Object obj, View v, int i,
                                           EditText editText, TextView textView){
        super(obj, v, i);
    }
}
