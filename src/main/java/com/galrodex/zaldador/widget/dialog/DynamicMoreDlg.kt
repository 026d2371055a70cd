/*
 * Builds the bottom-sheet menu of actions on one post and decides which entries appear. The caller
 * sets the post's fields (owner flag, channel and creator ids, types, local flag, pin state) and a
 * listener, then shows the dialog. onCreate inflates the layout, and initViews binds the views,
 * wires the clicks and runs refreshMenuVisibility. The moderation entries rest on hasPrivilege;
 * edit, report and delete rest mainly on isOwner; the grouping row appears only if one of its
 * children is visible. Apart from close, which dismisses, every click is forwarded to
 * OnDynamicMoreListener, and the switch entries pass the switch's checked state.
 */
package com.galrodex.zaldador.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.constant.PrivilegeConstant
import com.galrodex.model.bean.DynamicType
import com.galrodex.model.bean.PublishCircleChannelType
import com.galrodex.mvvm.ext.view.visibleOrGone
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.kyleduo.switchbutton.SwitchButton

/**
 * The primary constructor is protected, so only subclasses call it directly; other callers use the
 * four-argument constructor below. Without a context it falls back to GApp.mContext.
 */
class DynamicMoreDlg protected constructor(context: Context = GApp.mContext)
    : BottomSheetDialog(context) {

    /**
     * channelId also keys GApp.privilegeMap; hasPrivilege needs it to equal creatorId and be
     * non-blank.
     */
    var channelId: String = ""
    var creatorId: String = ""
    /**
     * A null dynamicType or publishType is unequal to every type constant, so on its own it never
     * hides the edit entry.
     */
    var dynamicType: Int? = null
    var isOwner: Boolean = false
    /**
     * When true, the permission lookup is skipped and null is passed to hasPrivilege.
     */
    var isLocal: Boolean = false
    var publishType: Int? = null

    /**
     * View fields stay null until initViews runs, and every use goes through ?., so calls made
     * before onCreate leave them untouched.
     */
    var closeView: ImageView? = null
    var editView: TextView? = null
    var deleteView: TextView? = null
    var reportView: TextView? = null
    var priorityView: TextView? = null
    var toppingLayout: LinearLayout? = null        // 置顶
    var modifyBelongsView: TextView? = null        // 修改所属
    var quintessenceLayout: LinearLayout? = null     // 精华
    var visibilityLayout: LinearLayout? = null     // 设置可见
    var moduleOneLayout: LinearLayout? = null

    var toppingSwitch: SwitchButton? = null
    var quintessenceSwitch: SwitchButton? = null

    var recommendLayout: LinearLayout? = null     // 推荐
    var recommendSwitch: SwitchButton? = null

    /**
     * Can run again after the fields change, as onViewModelDataActivityLoaded does. Before
     * initViews it finds no views and changes nothing.
     */
    fun refreshMenuVisibility() {
        // The permission string is looked up once and shared by every hasPrivilege check below.
        val channelPermissions = if (isLocal) null else GApp.privilegeMap[channelId]

        // 置顶
        toppingLayout?.let {
            it.visibleOrGone(hasPrivilege(channelPermissions))
        }
        // 修改所属
        modifyBelongsView?.let {
            it.visibleOrGone(hasPrivilege(channelPermissions))
        }

        // 精华
        quintessenceLayout?.let {
            it.visibleOrGone(hasPrivilege(channelPermissions))
        }
        // 推荐
        recommendLayout?.let {
            it.visibleOrGone(hasPrivilege(channelPermissions))
        }
        // 编辑
        editView?.let {
            // For example, an owner's vote post hides edit, while an owner's post of any other
            // publish type that is not long text shows it. A non-owner never sees it.
            val canEdit = isOwner && dynamicType != DynamicType.DYNAMIC_LONG_TEXT.status &&
                    publishType != PublishCircleChannelType.PUBLISH_TYPE_VOTE.value
            it.visibleOrGone(canEdit)
        }
        // 设置可见
        visibilityLayout?.let {
            it.visibleOrGone(hasPrivilege(channelPermissions))
        }
        // 举报
        reportView?.let {
            it.visibleOrGone(!isOwner)
        }
        // 删除
        deleteView?.let {
            // Delete shows for the owner even without privilege, and for a privileged user who is
            // not the owner.
            it.visibleOrGone(hasPrivilege(channelPermissions) || isOwner)
        }

        // 模块一
        moduleOneLayout?.let {
            // This must come after the entries above because it reads the visibility they were
            // just given. priorityView is never changed here, so its layout visibility counts as
            // is. Without privilege, the four moderation rows are gone, and the row shows only if
            // priorityView is visible.
            val visible = listOf(
                toppingLayout,
                quintessenceLayout,
                recommendLayout,
                priorityView,
                modifyBelongsView
            ).any { v -> v?.visibility == View.VISIBLE }

            it.visibleOrGone(visible)
        }
    }


    /**
     * True only when permission bit 7 or 23 is open, creatorId equals channelId, and channelId
     * is not blank.
     */
    fun hasPrivilege(channelPermissions: String?): Boolean {
        if (PrivilegeConstant.isOpen(
                channelPermissions,
                7
            )
            || PrivilegeConstant.isOpen(
                channelPermissions,
                23
            )
        ) {
            // With serverId "abc" from the constructor, both ids are "abc" and an open bit gives
            // true. With a null serverId, both are "", equal but blank, so the result is false.
            if (creatorId == channelId) {
                channelId?.let {
                    if (!it.isBlank()) {
                        return true
                    }
                }
            }
        }
        return false
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must precede initViews, which looks up its views in this layout.
        setContentView(R.layout.dlg_dynamic_more)

        val bottomSheet = window?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundResource(android.R.color.transparent) // 关键：透明背景
        // The window fills the screen so the sheet's height is not capped by a smaller window.
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        // The sheet first opens at three quarters of the screen height, e.g. 2400 px gives 1800.
        // Multiplying before dividing keeps the integer result exact.
        behavior.setPeekHeight(ScreenUtils.getScreenHeight() * 3 / 4)

        this.initViews()
    }

    fun initViews() {
        closeView = findViewById(R.id.iv_close)
        moduleOneLayout = findViewById(R.id.ll_module_one)
        // 置顶
        toppingLayout = findViewById(R.id.ll_topping)
        toppingSwitch = findViewById(R.id.sb_topping)
        // A pin state set before onCreate is applied here; one set later is applied by the
        // isTopDynamic setter.
        toppingSwitch?.isChecked = isTopDynamic
        // 精华
        quintessenceLayout = findViewById(R.id.ll_quintessence)
        quintessenceSwitch = findViewById(R.id.sb_quintessence)
        // 推荐
        recommendLayout = findViewById(R.id.ll_recommend)
        recommendSwitch = findViewById(R.id.sb_recommend)

        priorityView = findViewById(R.id.tv_priority_recommendation)
        modifyBelongsView = findViewById(R.id.tv_modify_belongs)
        visibilityLayout = findViewById(R.id.ll_set_visibility)
        val visibilityView: TextView? = findViewById(R.id.tv_visibility)
        editView = findViewById(R.id.tv_edit)
        reportView = findViewById(R.id.tv_report)
        deleteView = findViewById(R.id.tv_delete)

        // A null publishType also gets the edit_dynamic text.
        if (publishType != PublishCircleChannelType.PUBLISH_TYPE_ASK_QUESTION.value) {
            editView?.setText(R.string.edit_dynamic)
        } else {
            editView?.setText(R.string.edit_question)
        }

        closeView?.setOnClickListener {
            onCloseClick(it)
        }
        priorityView?.setOnClickListener {
            onPriorityClick(it)
        }
        modifyBelongsView?.setOnClickListener {
            onModifyBelongsClick(it)
        }
        visibilityLayout?.setOnClickListener {
            onVisibilityClick(it)
        }
        editView?.setOnClickListener {
            onEditClick(it)
        }
        reportView?.setOnClickListener {
            onReportClick(it)
        }
        deleteView?.setOnClickListener {
            onDeleteClick(it)
        }
        // Click listeners are used rather than checked-change listeners, so setting isChecked in
        // code (the pin state) never reaches the listener.
        toppingSwitch?.setOnClickListener {
            onToppingClick(it)
        }
        quintessenceSwitch?.setOnClickListener {
            onQuintessenceClick(it)
        }
        recommendSwitch?.setOnClickListener {
            onRecommendClick(it)
        }
        refreshMenuVisibility()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onPriorityClick(view: View) {
        listener?.onPriorityClicked()
    }

    private fun onModifyBelongsClick(view: View) {
        listener?.onModifyBelongs()
    }

    private fun onVisibilityClick(view: View) {
        listener?.onVisibilityClicked()
    }

    private fun onEditClick(view: View) {
        // Passes on the publishType this dialog was given.
        listener?.onEditClicked(this.publishType)
    }

    private fun onReportClick(view: View) {
        listener?.onReportClicked()
    }

    private fun onDeleteClick(view: View) {
        listener?.onDeleteClicked()
    }

    private fun onQuintessenceClick(view: View) {
        quintessenceSwitch?.let {
            listener?.onQuintessenceChanged(it.isChecked)
        }
    }

    private fun onToppingClick(view: View) {
        toppingSwitch?.let {
            listener?.onToppingChanged(it.isChecked)
        }
    }

    private fun onRecommendClick(view: View) {
        recommendSwitch?.let {
            listener?.onRecommendChanged(it.isChecked)
        }
    }

    interface OnDynamicMoreListener {
        fun onPriorityClicked()
        fun onModifyBelongs()
        fun onVisibilityClicked()
        fun onEditClicked(publishType: Int?)
        fun onReportClicked()
        fun onDeleteClicked()
        fun onQuintessenceChanged(checked: Boolean)
        fun onToppingChanged(checked: Boolean)
        fun onRecommendChanged(checked: Boolean)
    }

    /**
     * While null, every click other than close does nothing.
     */
    var listener: OnDynamicMoreListener? = null

    // dynamic: the form a post's detail screen opens it in. The post's own circle is both the
    // channel whose permissions count and the creator; an external-link post (isLocal) has none.
    constructor(context: Context, isOwner: Boolean, serverId: String?, isLocal: Boolean) : this(context) {
        this.isOwner = isOwner
        // A null serverId is stored as "" in both ids, so hasPrivilege returns false for such a
        // post.
        this.channelId = serverId ?: ""
        this.creatorId = serverId ?: ""
        this.isLocal = isLocal
    }

    fun setOnDynamicMoreListener(listener: OnDynamicMoreListener) {
        this.listener = listener
    }

    /** Whether the post is pinned, shown by the pin switch. */
    var isTopDynamic: Boolean = false
        set(value) {
            field = value
            // Keeps the switch in step once the views exist.
            toppingSwitch?.isChecked = value
        }

    /** Shows the entries again once the post's data is set. */
    fun onViewModelDataActivityLoaded() = refreshMenuVisibility()
}
