package com.galrodex.zaldador.ui.user.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.galrodex.model.bean.GroupBiz
import com.galrodex.model.bean.PersonalInfoBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.viewmodel.CircleUserViewModel
import com.galrodex.zaldador.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A member's card, opened from an avatar or a member row: avatar, nickname and the number of
 * circles shared with that member.
 */
class UserInfoDialogFragment : BottomSheetDialogFragment() {
    private val viewModel by viewModels<CircleUserViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dlg_user_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val uid = requireArguments().getString(KEY_UID) ?: ""
        val serverId = requireArguments().getString(KEY_SERVER_ID) ?: ""
        viewModel.personalInfoResult.observe(viewLifecycleOwner) { state ->
            parseState(state, { showInfo(view, it) }, { ToastUtils.showShort(it.errorMsg) })
        }
        viewModel.getPersonalInfo(serverId, uid, requireArguments().getInt(KEY_GROUP_BIZ))
    }

    private fun showInfo(view: View, info: PersonalInfoBean) {
        Glide.with(this).load(info.avatar).placeholder(R.drawable.icon_default_avatar)
            .into(view.findViewById<ImageView>(R.id.iv_avatar))
        view.findViewById<TextView>(R.id.tv_nickname).text = info.nickname
        val common = info.common_circle ?: arrayListOf()
        view.findViewById<TextView>(R.id.tv_common_server).text =
            getString(R.string.txt_common_server, common.size.toString())
    }

    companion object {
        private const val KEY_UID = "KEY_UID"
        private const val KEY_SERVER_ID = "KEY_SERVER_ID"
        private const val KEY_GROUP_ID = "KEY_GROUP_ID"
        private const val KEY_GROUP_BIZ = "KEY_GROUP_BIZ"
        private const val KEY_PAGE_DATA = "KEY_PAGE_DATA"

        /** serverId is the circle's id, or the group's key for a small group (groupBiz). */
        fun newInstance(
            uid: String?,
            serverId: String?,
            groupId: String? = null,
            groupBiz: Int = GroupBiz.GROUP_SERVER.value,
            pageData: String? = null
        ) = UserInfoDialogFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_UID, uid)
                putString(KEY_SERVER_ID, serverId)
                putString(KEY_GROUP_ID, groupId)
                putInt(KEY_GROUP_BIZ, groupBiz)
                putString(KEY_PAGE_DATA, pageData)
            }
        }

        fun getInstance(uid: String?, serverId: String?) = newInstance(uid, serverId)
    }
}
