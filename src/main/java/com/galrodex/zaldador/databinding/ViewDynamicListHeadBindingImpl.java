/*
 * Builds the header binding from one pass over the view tree. mapBindings fills eleven slots: the
 * included sort layout's binding goes in slot 1 and the views with ids go in slots 2 to 10. The
 * include is then tied to this binding, so invalidating, checking for pending work, setting a
 * lifecycle owner and executing bindings all pass down to it. The header has no variables of its
 * own, so its rebind only clears its flag.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.galrodex.zaldador.R;

public class ViewDynamicListHeadBindingImpl extends ViewDynamicListHeadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Declares that the view in slot 0 includes the include_dynamic_sort layout. mapBindings
        // therefore binds that layout and stores the resulting binding, not a view, in slot 1.
        sIncludes.setIncludes(0, new String[] {"include_dynamic_sort"}, new int[] {1}, new int[] {R.layout.include_dynamic_sort});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_question_layout, 2);
        sViewsWithIds.put(R.id.di_strategy_sorting, 3);
        sViewsWithIds.put(R.id.hot_list, 4);
        sViewsWithIds.put(R.id.ll_hot, 5);
        sViewsWithIds.put(R.id.rv_sorting, 6);
        sViewsWithIds.put(R.id.rv_topic, 7);
        sViewsWithIds.put(R.id.sort_placeholder, 8);
        sViewsWithIds.put(R.id.strategy_banner, 9);
        sViewsWithIds.put(R.id.rv_component_list, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewDynamicListHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewDynamicListHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots do not follow parameter order: rvComponentList comes from slot 10 and rvSorting
        // from slot 6, as sViewsWithIds assigns them.
        super(bindingComponent, root, 1
            , (com.galrodex.zaldador.widget.question.CommonQuestionLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (com.galrodex.zaldador.widget.linearlist.LinearListView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.galrodex.zaldador.databinding.IncludeDynamicSortBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.galrodex.zaldador.widget.recyclerView.HorizontalRecyclerView) bindings[7]
            , (android.view.View) bindings[8]
            , (com.galrodex.zaldador.widget.DkBannerViewPager) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the parent of llSortView, so the include's rebind is driven from this
        // binding's executeBindings.
        setContainedBinding(this.llSortView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is nonzero, so hasPendingBindings reports true until executeBindings clears it.
            // The include is invalidated as well, so both rebind.
            mDirtyFlags = 0x2L;
        }
        llSortView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts even when this binding's own flag is 0.
        if (llSortView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the include so its bindings follow the same lifecycle.
        llSortView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings after this binding's own flag is cleared.
        executeBindingsOn(llSortView);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
