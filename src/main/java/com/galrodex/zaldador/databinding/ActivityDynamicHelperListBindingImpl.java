/*
 * Concrete binding for the helper-list layout. The constructor lets mapBindings fill five slots,
 * with the root LinearLayout at 0 and the four views with ids at 1 to 4, and passes them to the
 * superclass in its parameter order. Dirty bit 0x1 marks a changed click handler and bit 0x2 marks
 * a full invalidation, so invalidateAll sets 0x2 and setClickHandler ORs in 0x1. executeBindings
 * clears both bits under the lock without updating any view.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.galrodex.zaldador.R;

public class ActivityDynamicHelperListBindingImpl extends ActivityDynamicHelperListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_title_back, 1);
        sViewsWithIds.put(R.id.tv_title_name, 2);
        sViewsWithIds.put(R.id.rv_list, 3);
        sViewsWithIds.put(R.id.swipeLayout, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDynamicHelperListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityDynamicHelperListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only BR.clickHandler is accepted and returns true. Any other id changes nothing and
        // returns false, so callers can tell that this layout does not declare that variable.
        if (com.galrodex.zaldador.BR.clickHandler == variableId) {
            setClickHandler(variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable Object ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // The OR keeps any bit already pending, such as the 0x2 set by invalidateAll, instead
            // of replacing it.
            mDirtyFlags |= 0x1L;
        }
        // Property-change listeners are told about BR.clickHandler before the rebind is scheduled.
        notifyPropertyChanged(com.galrodex.zaldador.BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed inside the lock. A setClickHandler call on another
            // thread is therefore either cleared with this pass or leaves a fresh bit for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
