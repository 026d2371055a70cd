/*
 * Concrete binding for a layout whose root LinearLayout contains an image view, a plain view v, a
 * recycler view, a RelativeLayout and a MediumTv title. One mapBindings pass collects these five
 * views into a six-slot array, and the constructor casts them to their declared types and passes
 * them to the superclass. The binding has no variables or expressions, so the dirty flag is its
 * whole rebind state: invalidateAll sets it, hasPendingBindings tests it and executeBindings
 * clears it.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.galrodex.zaldador.R;

public class FragmentSelectRecommendPhotoBindingImpl extends FragmentSelectRecommendPhotoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this order: image_view 1 through title_view 5. They must agree with
        // the casts in the private constructor.
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.v, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.rl_top, 4);
        sViewsWithIds.put(R.id.title_view, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSelectRecommendPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 is the root in slot 0 plus five id-bearing views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSelectRecommendPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the real view class in the layout. If the layout changes, for
        // example turning rl_top into another layout type, a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root tag is cleared and then setRootTag records this binding on the root, so the
        // view can be mapped back to its binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first rebind. It replaces the field's initial all-ones value with the
        // single bit 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Held under the instance lock so that a rebind clearing the flag on another thread
            // cannot lose this write.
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
        // No variables exist for this layout, so any id gets false, which means it was not
        // handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to run, so the pass only resets the flag to zero and ends the pending
            // state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
