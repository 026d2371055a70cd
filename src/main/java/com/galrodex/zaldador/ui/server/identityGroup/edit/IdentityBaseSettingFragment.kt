/*
 * Shows and edits one identity group's basic settings (name, colour swatch, viewable-channel count
 * and a show switch) inside EditIdentityGroupActivity. newInstance stores the group and the
 * caller's position in the arguments. initData reads them back and calls bindView, which fills
 * views fetched through findCachedView. Every permission check compares that position with the
 * group's order, treating orders 1, 2 and 999 specially. Accepted edits go to the activity's
 * updateIdentityGroup, and the view cache is emptied in onDestroyView.
 */
package com.galrodex.zaldador.ui.server.identityGroup.edit

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentIdentityBaseSettingBinding
import com.galrodex.zaldador.widget.dialog.CommonEditDlg
import com.galrodex.zaldador.widget.dialog.IdentityGroupViewableChannelDlg
import com.galrodex.model.bean.IdentityGroup
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.google.android.material.imageview.ShapeableImageView
import com.kyleduo.switchbutton.SwitchButton

class IdentityBaseSettingFragment : BaseFragment<BaseViewModel, FragmentIdentityBaseSettingBinding>() {
    /**
     * Stays -1 when no position was passed; with -1 every can* check returns false, including
     * canToggleShow, since -1 is neither 1 nor a valid position.
     */
    private var position = -1
    private var identityGroup: IdentityGroup? = null
    private var editDlg: CommonEditDlg? = null
    private val viewCache = mutableMapOf<Int, View>()

    companion object {
        fun newInstance(identityGroup: IdentityGroup?, position: Int): IdentityBaseSettingFragment {
            val fragment = IdentityBaseSettingFragment()
            val bundle = Bundle()
            bundle.putSerializable(EditIdentityGroupActivity.identityGroupKey, identityGroup)
            bundle.putInt(EditIdentityGroupActivity.selfHighestOrderKey, position)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_identity_base_setting

    override fun initData(bundle: Bundle?) {
        mDatabind.click = ClickHandler()
        arguments?.let {
            position = it.getInt(EditIdentityGroupActivity.selfHighestOrderKey, -1)
        }
        identityGroup = arguments?.getSerializable(EditIdentityGroupActivity.identityGroupKey) as? IdentityGroup
        bindView()
    }

    private fun canEditName(): Boolean {
        // Elvis binds tighter than "<", so this is position < (order ?: 0). Example: position 2,
        // order 5 gives true; position 5, order 5 gives false. With no group, the limit becomes 0
        // and no non-negative position passes.
        return identityGroup?.order != 1 && identityGroup?.order != 999 && position != -1 && position < identityGroup?.order ?: 0
    }

    private fun canEditColor(): Boolean {
        return identityGroup?.order != 1 && identityGroup?.order != 999 && position != -1 && position < identityGroup?.order ?: 0
    }

    private fun canToggleShow(): Boolean {
        // Order 1 can be toggled only from position 1, and order 999 never.
        return if (identityGroup?.order == 1) {
            position == 1
        } else if (identityGroup?.order == 999) {
            false
        } else {
            position != -1 && position < identityGroup?.order ?: 0
        }
    }

    private fun canEditChannel(): Boolean {
        // Excludes orders 1 and 2 rather than 999, matching getViewableChannelText, which shows
        // all channels for those two orders.
        return identityGroup?.order != 1 && identityGroup?.order != 2 && position != -1 && position < identityGroup?.order ?: 0
    }

    private fun getViewableChannelText(): String {
        return if (identityGroup?.order == 1 || identityGroup?.order == 2) {
            getString(R.string.all_channel)
        } else {
            "${identityGroup?.channel_num ?: 0}个"
        }
    }

    private fun bindView() {
        val isCreator = identityGroup?.order == 999
        findCachedView<TextView>(R.id.tv_identity_group_name)!!.text = identityGroup?.name ?: ""
        findCachedView<TextView>(R.id.tv_viewable_channel)!!.text = getViewableChannelText()
        val color = Color.parseColor(identityGroup?.colour)
        findCachedView<ShapeableImageView>(R.id.siv_color)!!.setBackgroundColor(color)

        findCachedView<ImageView>(R.id.iv_arrow_name)!!.visibility = if (canEditName()) View.VISIBLE else View.GONE
        findCachedView<ImageView>(R.id.iv_arrow_color)!!.visibility = if (canEditColor()) View.VISIBLE else View.GONE
        findCachedView<ImageView>(R.id.iv_arrow_viewable_channel)!!.visibility = if (canEditChannel()) View.VISIBLE else View.GONE

        findCachedView<SwitchButton>(R.id.sb_show)!!.isEnabled = canToggleShow()
        // Sets the state without firing events and before the listener is attached, so binding
        // never sends an update to the activity.
        findCachedView<SwitchButton>(R.id.sb_show)!!.setCheckedImmediatelyNoEvent(identityGroup?.is_show ?: false)
        findCachedView<SwitchButton>(R.id.sb_show)!!.setOnCheckedChangeListener { _, isChecked ->
            (requireActivity() as? EditIdentityGroupActivity)?.updateIdentityGroup(isShow = isChecked)
        }

        // The creator group (order 999) shows a check icon in place of the switch.
        findCachedView<ImageView>(R.id.iv_selected)!!.visibility = if (isCreator) View.VISIBLE else View.GONE
        findCachedView<SwitchButton>(R.id.sb_show)!!.visibility = if (isCreator) View.GONE else View.VISIBLE
    }

    inner class ClickHandler {
        fun onName() {
            // Returns without opening the dialog when canEditName is false.
            if (!canEditName()) return
            editDlg = CommonEditDlg(requireContext(), 30, identityGroup?.name)
            editDlg?.run {
                show()
                setOnEditListener(object : CommonEditDlg.OnEditListener {
                    override fun onEdit(contentStr: String, inputTooLong: Boolean) {
                        // Blank input only shows a toast and leaves the dialog open for another
                        // try.
                        if (contentStr.isBlank()) {
                            ToastUtils.showShort(R.string.identity_group_name_empty)
                        } else {
                            // The activity is told only about a real change, but the local copy
                            // and label are updated either way.
                            if (identityGroup?.name != contentStr) {
                                (requireActivity() as? EditIdentityGroupActivity)?.updateIdentityGroup(contentStr)
                            }
                            identityGroup?.name = contentStr
                            findCachedView<TextView>(R.id.tv_identity_group_name)!!.text = contentStr
                            // The dialog is dismissed only after a non-blank name has been
                            // applied.
                            this@run.dismiss()
                        }
                    }
                })
                setTitleText(R.string.identity_group_name)
                setHintText(R.string.please_input_identity_group_name)
                setConfirmText(R.string.determine)
            }
        }

        fun onColorClick() {
            if (!canEditColor()) return
        }

        fun onChannelClick() {
            // Returns without opening the dialog when canEditChannel is false, and nothing opens
            // when the group or its group_id is null.
            if (!canEditChannel()) return
            //弹框内根据身份组 id 获取数据
            identityGroup?.group_id?.let {
                IdentityGroupViewableChannelDlg.newInstance(it).show(childFragmentManager, "viewable")
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(id: Int): T? {
        // A miss falls back to findViewById on the current root view. Only non-null results are
        // cached, so a lookup before the view exists returns null, and the callers' !! would then
        // throw.
        return (viewCache[id] ?: getView()?.findViewById<View>(id)?.also {
            viewCache[id] = it
        }) as T?
    }

    override fun clearViewCache() {
        // Needed because the cached views belong to one view hierarchy; keeping them would hand
        // out views of a destroyed layout after the view is recreated.
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super so the cache is emptied once the view is torn down; the next lookup
        // then searches the new root view.
        clearViewCache()
    }
}
