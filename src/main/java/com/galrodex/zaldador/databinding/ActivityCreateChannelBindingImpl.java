/*
 * Locates the twenty-two id-bearing views of activity_create_channel through a 23-slot array. It
 * passes them, each cast to its type, to the parent in that constructor's order. Slot numbers come
 * from sViewsWithIds and do not follow the parent's parameter order, so each cast names a specific
 * slot. With no variables or observed fields, the only state is a dirty bit that invalidateAll
 * sets and executeBindings clears.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.galrodex.zaldador.R;

public class ActivityCreateChannelBindingImpl extends ActivityCreateChannelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 22 in this put order, and slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.iv_title_back, 1);
        sViewsWithIds.put(R.id.tv_title_name, 2);
        sViewsWithIds.put(R.id.btn_operate, 3);
        sViewsWithIds.put(R.id.channel_name_edit, 4);
        sViewsWithIds.put(R.id.et_channel_name, 5);
        sViewsWithIds.put(R.id.et_link, 6);
        sViewsWithIds.put(R.id.link_url_view, 7);
        sViewsWithIds.put(R.id.ll_content_layout, 8);
        sViewsWithIds.put(R.id.ll_link_layout, 9);
        sViewsWithIds.put(R.id.mini_program_link_view, 10);
        sViewsWithIds.put(R.id.rb_all_can_view, 11);
        sViewsWithIds.put(R.id.rb_link_channel, 12);
        sViewsWithIds.put(R.id.rb_sb_can_view, 13);
        sViewsWithIds.put(R.id.rb_text_channel, 14);
        sViewsWithIds.put(R.id.rg_channel_category, 15);
        sViewsWithIds.put(R.id.rg_who_can_view, 16);
        sViewsWithIds.put(R.id.sb_can_view_radio, 17);
        sViewsWithIds.put(R.id.tv_channel_name_count, 18);
        sViewsWithIds.put(R.id.tv_clear, 19);
        sViewsWithIds.put(R.id.tv_link_channel, 20);
        sViewsWithIds.put(R.id.tv_text_channel, 21);
        sViewsWithIds.put(R.id.txt_identity_selected, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCreateChannelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root plus 22 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityCreateChannelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameters are in alphabetical field order, while slots follow the puts
        // above. For example, the first argument, btnOperate, comes from slot 3, and ivTitleBack
        // comes from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.galrodex.zaldador.widget.ClearEditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioGroup) bindings[15]
            , (android.widget.RadioGroup) bindings[16]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[2]
            , (android.widget.TextView) bindings[22]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag the root carried from the layout. setRootTag then links the root back to
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 so the binding reports pending work until the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, which matches the 0 local field count given to the parent.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the pass only clears the flag under the lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
