/*
 * Binds the server moments layout by capturing the root FrameLayout in slot 0, the
 * VerticalRecyclerView in slot 1 and the included sort bar in slot 2. No variables or observable fields exist, so after construction a
 * single binding pass only clears the dirty flags. Construction order is mapping, then field
 * assignment and tag clearing, then setRootTag, then invalidateAll.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public class FragmentServerMomentsBindingImpl extends FragmentServerMomentsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    @NonNull
    public final android.widget.FrameLayout mboundView0;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"include_dynamic_sort"}, new int[] {2}, new int[] {R.layout.include_dynamic_sort});
        sViewsWithIds = new SparseIntArray();
        // rlvDynamic lands in slot 1, the included sort bar in slot 2, and the root always takes
        // slot 0.
        sViewsWithIds.put(R.id.rlvDynamic, 1);
    }

    public FragmentServerMomentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                            @NonNull View root) {
        // 3 is the array length: the root, the recycler view and the sort bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FragmentServerMomentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.galrodex.zaldador.widget.recyclerView.VerticalRecyclerView) bindings[1]
                , (IncludeDynamicSortBinding) bindings[2]
        );

        // Slot 0 must be a FrameLayout or this cast throws ClassCastException.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.llSortView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        llSortView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return llSortView.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(llSortView);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        llSortView.setLifecycleOwner(lifecycleOwner);
    }
}
