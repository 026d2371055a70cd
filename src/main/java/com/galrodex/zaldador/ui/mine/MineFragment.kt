/*
 * Each entry opens its own screen. The account switch is the only one that goes through
 * navigation, to changeAccountFragment. The nickname comes from the local cache and is read again
 * on each resume.
 */
package com.galrodex.zaldador.ui.mine

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.navigateAction
import com.galrodex.zaldador.ui.mine.circle.MyCircleActivity
import com.galrodex.zaldador.util.CacheUtil
import kotlinx.android.synthetic.main.fragment_mine.*

/** The "me" tab: the user's name and the entries to profile, my posts, feedback, account switch, settings and about. */
class MineFragment : BaseFragment<BaseViewModel, ViewDataBinding>() {

    override fun layoutId(): Int = R.layout.fragment_mine

    override fun initView(savedInstanceState: Bundle?) {
        tv_mine_personal_info.setOnClickListener { PersonalInfoActivity.start(this, requireContext(), null) }
        tv_mine_circle.setOnClickListener { MyCircleActivity.start(requireContext()) }
        tv_mine_feedback.setOnClickListener { FeedbackActivity.start(requireContext()) }
        tv_mine_change_account.setOnClickListener { requireActivity().navigateAction(R.id.changeAccountFragment) }
        tv_mine_setting.setOnClickListener { SettingActivity.start(requireContext()) }
        tv_mine_about.setOnClickListener { AboutActivity.start(requireContext()) }
    }

    // The nickname is read on every resume, so a nickname saved on another screen and cached shows
    // when the user comes back to this tab.
    override fun onResume() {
        super.onResume()
        tv_mine_nickname.text = CacheUtil.getUserNickname()
    }
}
