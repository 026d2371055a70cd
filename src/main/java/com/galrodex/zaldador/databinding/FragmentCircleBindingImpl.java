/*
 * Concrete binding for fragment_circle: a static table assigns each view with an id a slot,
 * mapBindings fills an array of that size from the root, and the private constructor hands the
 * slots to the parent's fields. The layout declares no variables, so setVariable and onFieldChange
 * return false. A rebind does nothing but clear mDirtyFlags, which invalidateAll sets and
 * hasPendingBindings reads under the instance lock.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.galrodex.zaldador.R;

public class FragmentCircleBindingImpl extends FragmentCircleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.circle_start_panel, 1);
        sViewsWithIds.put(R.id.circle_center_panel, 2);
        sViewsWithIds.put(R.id.circle_end_panel, 3);
        sViewsWithIds.put(R.id.overlapping_panels, 4);
    }

    public FragmentCircleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 is the largest slot, 4, plus one, so each entry in sViewsWithIds has an index in
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCircleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent parameters run center, end, start, overlapping, so slots 2, 3, 1 and 4 are passed
        // in that order; keep this list in step with the static table.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (com.galrodex.zaldador.widget.panels.OverlappingPanelsLayout) bindings[4]
            );
        setRootTag(root);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
