/*
 * Declares the switch-game-role dialog binding, which holds a Button and a RecyclerView. Its
 * static inflate methods create a binding from the dlg_switch_game_role layout. The short overload
 * forwards to the long one with DataBindingUtil's default component. The long one has
 * ViewDataBinding.inflateInternal inflate the layout and return the binding, which it casts to
 * this type.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;

public abstract class DlgSwitchGameRoleBinding extends ViewDataBinding {

    @NonNull
    public final Button btnSure;

    @NonNull
    public final RecyclerView rvRole;

    public DlgSwitchGameRoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       Button btnSure, RecyclerView rvRole) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSure = btnSure;
        this.rvRole = rvRole;
    }

    @NonNull
    public static DlgSwitchGameRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated views are added to root. When it is false, root
        // only supplies layout parameters, and a null root supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DlgSwitchGameRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DlgSwitchGameRoleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dlg_switch_game_role, root, attachToRoot, component);
    }
}
