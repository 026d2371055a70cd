/*
 * Inflates nothing itself; it takes the already inflated server home layout and wires 68 of its
 * views into typed fields of the superclass so fragment code can reach them without lookups. The
 * second constructor receives the views as an array indexed by slot, and sViewsWithIds supplies
 * each view id's slot. Slot 0 is always the root container. No variables or observable fields are
 * bound, so the dirty-flag methods only track whether the single initial binding pass has run.
 * Call order is fixed: construct, then invalidateAll requests a rebind, then executeBindings
 * clears the flag.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public class FragmentServerHomeBindingImpl extends FragmentServerHomeBinding {

    /**
     * Null because no included layout is mapped into this binding, so mapBindings has no
     * included-binding slots to fill.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array; the root has no entry because
     * it always occupies slot 0.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slots run 1 through 67 without gaps or repeats; each must stay below the 68 passed to
        // mapBindings, or the lookup would index past the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlRoot, 1);
        sViewsWithIds.put(R.id.cl_bg_content, 2);
        sViewsWithIds.put(R.id.ll_behind_docked, 3);
        sViewsWithIds.put(R.id.cl_role_avatar, 4);
        sViewsWithIds.put(R.id.siv_role_avatar, 5);
        sViewsWithIds.put(R.id.iv_click_to_bind, 6);
        sViewsWithIds.put(R.id.iv_switch_role, 7);
        sViewsWithIds.put(R.id.tv_unbind_role, 8);
        sViewsWithIds.put(R.id.ll_bind_info, 9);
        sViewsWithIds.put(R.id.tv_role_name, 10);
        sViewsWithIds.put(R.id.tv_role_area, 11);
        sViewsWithIds.put(R.id.iv_start_game, 12);
        sViewsWithIds.put(R.id.fl_vip, 13);
        sViewsWithIds.put(R.id.ll_vip, 14);
        sViewsWithIds.put(R.id.iv_vip_icon, 15);
        sViewsWithIds.put(R.id.ll_vip_level, 16);
        sViewsWithIds.put(R.id.tv_vip_level, 17);
        sViewsWithIds.put(R.id.vipTips, 18);
        sViewsWithIds.put(R.id.hs_welfare_container, 19);
        sViewsWithIds.put(R.id.ll_welfare_container, 20);
        sViewsWithIds.put(R.id.ll_meeting_gift, 21);
        sViewsWithIds.put(R.id.bg_meeting_gift, 22);
        sViewsWithIds.put(R.id.tv_meeting_gift, 23);
        sViewsWithIds.put(R.id.bg_meeting_gift_content, 24);
        sViewsWithIds.put(R.id.rv_meeting_gift, 25);
        sViewsWithIds.put(R.id.iv_meeting_get_status, 26);
        sViewsWithIds.put(R.id.ll_day_welfare, 27);
        sViewsWithIds.put(R.id.bg_day_welfare, 28);
        sViewsWithIds.put(R.id.tv_day_welfare, 29);
        sViewsWithIds.put(R.id.bg_day_welfare_content, 30);
        sViewsWithIds.put(R.id.rv_day_welfare, 31);
        sViewsWithIds.put(R.id.ll_video_welfare, 32);
        sViewsWithIds.put(R.id.bg_video_welfare, 33);
        sViewsWithIds.put(R.id.tv_video_welfare, 34);
        sViewsWithIds.put(R.id.bg_video_welfare_content, 35);
        sViewsWithIds.put(R.id.rv_video_welfare, 36);
        sViewsWithIds.put(R.id.iv_video_welfare_get_status, 37);
        sViewsWithIds.put(R.id.behind_banner_container, 38);
        sViewsWithIds.put(R.id.behind_banner, 39);
        sViewsWithIds.put(R.id.ll_behind_undocked, 40);
        sViewsWithIds.put(R.id.siv_circle, 41);
        sViewsWithIds.put(R.id.tv_circle_base_member, 42);
        sViewsWithIds.put(R.id.chatroomCl, 43);
        sViewsWithIds.put(R.id.txtChatRoom, 44);
        sViewsWithIds.put(R.id.llChatingLayout, 45);
        sViewsWithIds.put(R.id.fl_participant, 46);
        sViewsWithIds.put(R.id.room_member_count, 47);
        sViewsWithIds.put(R.id.txtGoChat, 48);
        sViewsWithIds.put(R.id.txtUnReadTotalNum, 49);
        sViewsWithIds.put(R.id.viewUnReadTips, 50);
        sViewsWithIds.put(R.id.rlvChatRoom, 51);
        sViewsWithIds.put(R.id.cl_home, 52);
        sViewsWithIds.put(R.id.app_bar_layout, 53);
        sViewsWithIds.put(R.id.ctl_transport, 54);
        sViewsWithIds.put(R.id.ll_function, 55);
        sViewsWithIds.put(R.id.vp2Fun, 56);
        sViewsWithIds.put(R.id.indicator_view, 57);
        sViewsWithIds.put(R.id.mv_top, 58);
        sViewsWithIds.put(R.id.ll_channel, 59);
        sViewsWithIds.put(R.id.tabLayout, 60);
        sViewsWithIds.put(R.id.tv_dynamic_sort, 61);
        sViewsWithIds.put(R.id.vp2Content, 62);
        sViewsWithIds.put(R.id.ivFloating, 63);
        sViewsWithIds.put(R.id.llBottom, 64);
        sViewsWithIds.put(R.id.ivRefresh, 65);
        sViewsWithIds.put(R.id.ivToTop, 66);
        sViewsWithIds.put(R.id.ivAdd, 67);
    }

    /**
     * The 68 is the array length: slot 0 for the root plus slots 1 to 67 from the table. Adding a
     * view means adding a table entry and raising this count together.
     */
    public FragmentServerHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                         @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 68, sIncludes, sViewsWithIds));
    }

    /**
     * The casts follow the superclass constructor's parameter order, not slot order. For example,
     * the first view argument is slot 53 (app_bar_layout) and the last is slot 56 (vp2Fun). A slot
     * whose view has a different class than its cast throws ClassCastException here.
     */
    public FragmentServerHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, matching onFieldChange, which never reacts to anything.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[53]
                , (com.galrodex.zaldador.widget.DkBannerViewPager) bindings[39]
                , (android.widget.FrameLayout) bindings[38]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[28]
                , (android.widget.ImageView) bindings[30]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[22]
                , (android.widget.ImageView) bindings[24]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[33]
                , (android.widget.ImageView) bindings[35]
                , (android.widget.LinearLayout) bindings[43]
                , (android.widget.LinearLayout) bindings[2]
                , (com.galrodex.zaldador.widget.coordinatorLayout.HomeCoordinatorLayout) bindings[52]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[54]
                , (android.widget.FrameLayout) bindings[46]
                , (android.widget.FrameLayout) bindings[13]
                , (android.widget.HorizontalScrollView) bindings[19]
                , (com.zhpan.indicator.IndicatorView) bindings[57]
                , (android.widget.ImageView) bindings[67]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[63]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ImageView) bindings[65]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[66]
                , (android.widget.ImageView) bindings[37]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[40]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[64]
                , (android.widget.LinearLayout) bindings[59]
                , (android.widget.LinearLayout) bindings[45]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
                , (android.widget.LinearLayout) bindings[55]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[20]
                , (com.galrodex.zaldador.lib_multistatepage.MultiStateContainer) bindings[0]
                , (com.galrodex.zaldador.widget.marqueeview.MarqueeView) bindings[58]
                , (android.widget.RelativeLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[51]
                , (android.widget.TextView) bindings[47]
                , (com.galrodex.zaldador.widget.recyclerView.NonScrollableRecyclerView) bindings[31]
                , (com.galrodex.zaldador.widget.recyclerView.NonScrollableRecyclerView) bindings[25]
                , (com.galrodex.zaldador.widget.recyclerView.NonScrollableRecyclerView) bindings[36]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[41]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
                , (com.google.android.material.tabs.TabLayout) bindings[60]
                , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[42]
                , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[29]
                , (android.widget.TextView) bindings[61]
                , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[23]
                , (android.widget.TextView) bindings[11]
                , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[10]
                , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[8]
                , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[34]
                , (android.widget.TextView) bindings[17]
                , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[44]
                , (android.widget.TextView) bindings[48]
                , (android.widget.TextView) bindings[49]
                , (android.view.View) bindings[50]
                , (android.view.View) bindings[18]
                , (androidx.viewpager2.widget.ViewPager2) bindings[62]
                , (androidx.viewpager2.widget.ViewPager2) bindings[56]
        );

        // Clears the root's tag after mapping so it no longer holds the value used to find it. The
        // binding object itself is then stored through setRootTag.
        this.multiStateContainer.setTag(null);
        // Attaches this binding to the root view so the binding can be recovered from that view
        // later.
        setRootTag(root);
        // Must come last, after every field is assigned, because it schedules a binding pass that
        // may read them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called outside the synchronized block so the lock is not held while the rebind is
        // scheduled.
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
    }
}
