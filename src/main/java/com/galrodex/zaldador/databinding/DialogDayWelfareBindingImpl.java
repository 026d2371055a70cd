/*
 * Builds the daily-welfare dialog binding by collecting fifteen views in one pass and handing
 * fourteen of them to the parent constructor, keeping the root LinearLayout here. The layout has
 * no variables, so the only state is mDirtyFlags: invalidateAll sets 0x1 and requests a rebind,
 * and executeBindings simply clears it without touching any view.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.WelfareSignItem;
import com.galrodex.zaldador.widget.textView.MediumTv;

public class DialogDayWelfareBindingImpl extends DialogDayWelfareBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;
    public DialogDayWelfareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: 0 is the root and 1 to 14 follow the id table below, so R.id.day_1 sits
        // at 6 and R.id.day_7 at 12, matching the order the parent constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public DialogDayWelfareBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Argument order differs from slot order: btnGet and closeIv come first but are slots 13
        // and 14, so reordering the id table would hand the wrong view to each argument, and a
        // type mismatch would fail its cast.
        super(bindingComponent, root, 0
            , (Button) bindings[13]
            , (AppCompatImageView) bindings[14]
            , (WelfareSignItem) bindings[6]
            , (WelfareSignItem) bindings[7]
            , (WelfareSignItem) bindings[8]
            , (WelfareSignItem) bindings[9]
            , (WelfareSignItem) bindings[10]
            , (WelfareSignItem) bindings[11]
            , (WelfareSignItem) bindings[12]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[3]
            , (MediumTv) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 stands for the whole layout; there is nothing else to mark.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions exist, so clearing the flag is the whole pass, and hasPendingBindings
            // returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_light, 1);
        sViewsWithIds.put(R.id.iv_main, 2);
        sViewsWithIds.put(R.id.tv_already_sign_days, 3);
        sViewsWithIds.put(R.id.tv_role, 4);
        sViewsWithIds.put(R.id.ll_1, 5);
        sViewsWithIds.put(R.id.day_1, 6);
        sViewsWithIds.put(R.id.day_2, 7);
        sViewsWithIds.put(R.id.day_3, 8);
        sViewsWithIds.put(R.id.day_4, 9);
        sViewsWithIds.put(R.id.day_5, 10);
        sViewsWithIds.put(R.id.day_6, 11);
        sViewsWithIds.put(R.id.day_7, 12);
        sViewsWithIds.put(R.id.btn_get, 13);
        sViewsWithIds.put(R.id.closeIv, 14);
    }
}
