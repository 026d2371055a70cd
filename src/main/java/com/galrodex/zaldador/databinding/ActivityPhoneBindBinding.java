/*
 * Declares the phone-binding screen's public fields: two buttons, the icon, the title and the
 * bindable click handler. Ten views reach the constructor but only four are stored;
 * ActivityPhoneBindBindingImpl supplies setClickHandler and wires the clicks.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.ui.loginRegister.PhoneBindActivity;
import com.galrodex.zaldador.widget.CodeEditText;
import com.galrodex.zaldador.widget.textView.ThinTextView;

public abstract class ActivityPhoneBindBinding extends ViewDataBinding {
    /**
     * The subclass reads this on every click of the four stored views. While it is null, those
     * clicks do nothing.
     */
    @Bindable
    public PhoneBindActivity.ClickHandler mClickHandler;
    @NonNull
    public final Button btnPrimary;
    @NonNull
    public final Button btnSecond;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvTitle;

    public ActivityPhoneBindBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnPrimary, Button btnSecond, CodeEditText etCode
        , EditText etPhone, ImageView ivChangeHide, ImageView ivIcon
        , LinearLayout layout1, LinearLayout layout2, ThinTextView tvBottom1
        , TextView tvTitle
    ) {
        // etCode, etPhone, ivChangeHide, layout1, layout2 and tvBottom1 are accepted but not kept
        // as fields here.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPrimary = btnPrimary;
        this.btnSecond = btnSecond;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }
    /**
     * Implementations store the handler, flag it dirty and request a rebind.
     */
    public abstract void setClickHandler(@Nullable PhoneBindActivity.ClickHandler ClickHandler);
}
