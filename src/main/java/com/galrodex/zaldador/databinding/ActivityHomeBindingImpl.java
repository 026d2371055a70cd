/*
 * Binds the home layout's ten views, a root FrameLayout plus nine id-bearing views, to the fields
 * of ActivityHomeBinding, with a dirty-flag cycle that carries no data. The public constructor has
 * mapBindings fill a ten-slot array. The array constructor casts each slot and passes it in the
 * parent's parameter order. dirtyFlags is set to 0x1 by invalidateAll and cleared by
 * executeBindings, and hasPendingBindings reads it under the same lock.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root FrameLayout, found by its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_container, 1);
        sViewsWithIds.put(R.id.iv_guide_video, 2);
        sViewsWithIds.put(R.id.linear_container, 3);
        sViewsWithIds.put(R.id.nav_host_fragment, 4);
        sViewsWithIds.put(R.id.relative_container, 5);
        sViewsWithIds.put(R.id.ll_fly_fame_hall, 6);
        sViewsWithIds.put(R.id.ll_task_remind, 7);
        sViewsWithIds.put(R.id.rv_upload_list, 8);
        sViewsWithIds.put(R.id.tv_clipboard_text, 9);
    }

    /**
     * -1 sets every bit. The constructor's invalidateAll narrows it to 0x1 before construction
     * ends, and executeBindings later clears it.
     */
    public long dirtyFlags = -1;
    @SuppressWarnings("this-escape")
    public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root in slot 0 plus the nine ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order differ: the root from slot 0 is passed sixth, and
        // ivGuideVideo-style ids follow their own slots.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tag on flRoot, then setRootTag stores this binding on the root view.
        this.flRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reading under the lock pairs with the writes in invalidateAll and executeBindings,
            // so a flag set on another thread is seen here.
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
            // No observable fields are registered, since the local field count passed up is 0, so
            // no field change triggers a rebind.
            return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply to the views; zeroing the flags ends the pending state
            // that hasPendingBindings reports.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        return true;
    }
}
