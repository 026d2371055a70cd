/*
 * Concrete binding for fragment_channel_dynamic that finds all eight id'd views in one mapBindings
 * pass at construction and tracks pending work in one dirty flag. The public constructor builds a
 * nine-slot array: slot 0 holds the root LinearLayout and slots 1 to 8 hold the views listed in
 * sViewsWithIds. The private constructor casts those slots in order into the superclass fields.
 * The layout declares no variables or expressions, so a binding pass only clears the flag.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.galrodex.zaldador.R;

public class FragmentChannelDynamicBindingImpl extends FragmentChannelDynamicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id's value is the array slot mapBindings fills. For example, ll_hot_circle goes to
        // slot 1 and reaches llHotCircle as bindings[1], and vrv_dynamic goes to slot 8 and
        // reaches vrvDynamic as bindings[8].
        sViewsWithIds.put(R.id.ll_hot_circle, 1);
        sViewsWithIds.put(R.id.ll_sort, 2);
        sViewsWithIds.put(R.id.rb_hot, 3);
        sViewsWithIds.put(R.id.rb_new, 4);
        sViewsWithIds.put(R.id.rg_dynamic_type, 5);
        sViewsWithIds.put(R.id.rlv_hot, 6);
        sViewsWithIds.put(R.id.srl_dynamic, 7);
        sViewsWithIds.put(R.id.vrv_dynamic, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentChannelDynamicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root in slot 0 plus the eight mapped ids in slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentChannelDynamicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the superclass parameter order, which here also runs 1 to 8. The
        // cast types must match the views in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.RadioGroup) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the root's plain tag, then stores this binding on the root so it can be retrieved
        // from that view.
        setRootTag(root);
        // Sets the flag to 0x1 and requests a rebind, which schedules the first pass.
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
        // Returns false for any id because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (the local field count is 0), so no change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass has nothing to apply, so it only clears the flag, and hasPendingBindings then
            // reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
