/*
 * Gives the daily-welfare dialog typed access to its get button, close icon, seven WelfareSignItem
 * day slots, sign-day count text and role text, and builds itself by inflating
 * R.layout.dialog_day_welfare. The three-argument inflate supplies the default binding component
 * and delegates to the four-argument form, which asks the base class to inflate the layout and
 * casts the result to this type. The two image views and the inner LinearLayout reach the
 * constructor but are not stored.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.WelfareSignItem;
import com.galrodex.zaldador.widget.textView.MediumTv;

public abstract class DialogDayWelfareBinding extends ViewDataBinding {
    @NonNull
    public final Button btnGet;
    @NonNull
    public final AppCompatImageView closeIv;
    @NonNull
    public final WelfareSignItem day1;
    @NonNull
    public final WelfareSignItem day2;
    @NonNull
    public final WelfareSignItem day3;
    @NonNull
    public final WelfareSignItem day4;
    @NonNull
    public final WelfareSignItem day5;
    @NonNull
    public final WelfareSignItem day6;
    @NonNull
    public final WelfareSignItem day7;
    @NonNull
    public final TextView tvAlreadySignDays;
    @NonNull
    public final MediumTv tvRole;

    public DialogDayWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnGet, AppCompatImageView closeIv, WelfareSignItem day1,
            WelfareSignItem day2, WelfareSignItem day3, WelfareSignItem day4,
            WelfareSignItem day5, WelfareSignItem day6, WelfareSignItem day7, ImageView ivLight,
            ImageView ivMain, LinearLayout ll1, TextView tvAlreadySignDays, MediumTv tvRole) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGet = btnGet;
        this.closeIv = closeIv;
        this.day1 = day1;
        this.day2 = day2;
        this.day3 = day3;
        this.day4 = day4;
        this.day5 = day5;
        this.day6 = day6;
        this.day7 = day7;
        this.tvAlreadySignDays = tvAlreadySignDays;
        this.tvRole = tvRole;
    }
    @NonNull
    public static DialogDayWelfareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static DialogDayWelfareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogDayWelfareBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_day_welfare, root, attachToRoot, component);
    }
}
