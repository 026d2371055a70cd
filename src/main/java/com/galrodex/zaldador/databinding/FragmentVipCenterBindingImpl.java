/*
 * Concrete binding for fragment_vip_center. One mapBindings pass fills a twenty-four-slot array,
 * with the LinearLayout root in slot 0 and twenty-three id-bearing views in the slots that
 * sViewsWithIds assigns. The constructor then casts each slot and passes it to the superclass in
 * that class's parameter order, which differs from the slot order. The layout binds no variables,
 * so rebinding only moves the dirty flag between a pending nonzero value and zero, always under
 * the instance lock.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.galrodex.zaldador.R;

public class FragmentVipCenterBindingImpl extends FragmentVipCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // cl_title_bar takes slot 1 even though it is the fourth constructor argument. The slot
        // numbers here and the argument list below must be changed together.
        sViewsWithIds.put(R.id.cl_title_bar, 1);
        sViewsWithIds.put(R.id.banner_vip_center, 2);
        sViewsWithIds.put(R.id.cl_charge_package, 3);
        sViewsWithIds.put(R.id.cl_content, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.iv_customer_service, 6);
        sViewsWithIds.put(R.id.iv_game_bg, 7);
        sViewsWithIds.put(R.id.iv_game_icon, 8);
        sViewsWithIds.put(R.id.iv_role_avatar, 9);
        sViewsWithIds.put(R.id.ll_received_tip, 10);
        sViewsWithIds.put(R.id.ll_recharge_incentives, 11);
        sViewsWithIds.put(R.id.ll_vip_level, 12);
        sViewsWithIds.put(R.id.rv_package, 13);
        sViewsWithIds.put(R.id.tab_text, 14);
        sViewsWithIds.put(R.id.tab_vip_level, 15);
        sViewsWithIds.put(R.id.tv_game_name, 16);
        sViewsWithIds.put(R.id.tv_get_gift, 17);
        sViewsWithIds.put(R.id.tv_no_gift, 18);
        sViewsWithIds.put(R.id.tv_recharge_incentives, 19);
        sViewsWithIds.put(R.id.tv_role_level, 20);
        sViewsWithIds.put(R.id.tv_role_name, 21);
        sViewsWithIds.put(R.id.tv_total_recharge, 22);
        sViewsWithIds.put(R.id.vp_vip_level, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentVipCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 24 is the root plus twenty-three mapped views. The largest index used below,
        // 23, must stay below this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentVipCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, so the slots are not read in
        // sequence. For example, slots 2, 3 and 4 come first, then slot 1 fills clTitleBar, and
        // the list continues from slot 5.
        super(bindingComponent, root, 0
            , (com.galrodex.zaldador.widget.DkBannerViewPager) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.tabs.TabLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (androidx.viewpager2.widget.ViewPager2) bindings[23]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root tag is cleared and then setRootTag stores this binding on the root, so the
        // binding can later be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 0x2, replacing the initial all-ones value, and schedules the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The exact bit does not matter to the code here, because hasPendingBindings and
            // executeBindings only check for nonzero or reset to zero.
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
        // No variables are declared for this layout, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields, no observed change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The pending flags are copied to a local and cleared in one locked step, so an
            // invalidation that arrives after the lock is released will trigger a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
