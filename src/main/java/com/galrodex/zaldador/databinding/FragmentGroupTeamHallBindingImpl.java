/*
 * Resolves the group team hall fragment's views from a 3-slot array that mapBindings fills. The
 * message list (slot 2) and title view (slot 1) go to the parent, and slot 0 is kept as the root
 * LinearLayout. Variable id 1 reaches setClickHandler, which stores nothing. invalidateAll,
 * hasPendingBindings and executeBindings share only the dirty flag, so no binding pass writes to a
 * view.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.server.leftPanel.group.GroupTeamHallFragment;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView;

public class FragmentGroupTeamHallBindingImpl extends FragmentGroupTeamHallBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        // The message list is found by the chat_message_layout id and lands in slot 2.
        sViewsWithIds.put(R.id.chat_message_layout, 2);
    }

    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Initialised to -1, but reset to 0x2 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public FragmentGroupTeamHallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FragmentGroupTeamHallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast throws ClassCastException if the view at chat_message_layout is not a
        // MessageRecyclerView.
        super(bindingComponent, root, 0
                , (MessageRecyclerView) bindings[2]
                , (View) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            // Casts the value to the fragment's ClickHandler. A value of another type throws, and
            // null is accepted.
            setClickHandler((GroupTeamHallFragment.ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable GroupTeamHallFragment.ClickHandler ClickHandler) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a binding pass does here, and it ends the pending state
            // that invalidateAll began.
            mDirtyFlags = 0;
        }
    }
}
