/*
 * Message tab screen. It pads its layout for the status bar, hosts a PrivateLetterListFragment in
 * flMessage and sets the tracking page entity for this tab. It opens the follow-friend screen in
 * two ways: when the contact icon is tapped, or when a "BUS_KEY_MESSAGE_CHECK_TAB" event carries
 * 0. Both paths pass the page entity set in initData under "KEY_PREVIOUS_PAGE_DATA".
 */
package com.galrodex.zaldador.ui.message

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentTabMessageBinding
import com.galrodex.zaldador.ext.navigateAction
import com.galrodex.zaldador.ui.message.privateLetter.PrivateLetterListFragment
import com.galrodex.zaldador.ui.server.CircleAppViewModel
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

class TabMessageFragment : BaseFragment<BaseViewModel, FragmentTabMessageBinding>(){

    //别注掉
    override fun onLazyLoad() {
    }
    override fun getLayoutId(): Int = R.layout.fragment_tab_message

    override fun setupView() {
        fitStatusBar(mDatabind.rllvLayout)
    }

    /**
     * 观察Tab切换事件
     * 当Tab的索引切换到0时, 导航到关注好友页面
     */
    private fun observeTabCheck(){
        // The observer is tied to this fragment's lifecycle, so events arrive only while it is
        // active. Null and every value other than 0 are ignored.
        LiveEventBus.get("BUS_KEY_MESSAGE_CHECK_TAB", Int::class.java).observe(this) {
            if (it != null && it == 0) {
                ClickHandler().navigateToFollow()
            }
        }
    }
    private val views = mutableMapOf<Int, View>()
    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    override fun clearViews() {
        views.clear()
    }

    override fun initData(bundle: Bundle?) {
        // The observer is registered at the start of initData, before the child fragment and page
        // entity are set up.
        observeTabCheck()
        //model管理
        val circleAppViewModel = ViewModelProvider(requireActivity()).get(CircleAppViewModel::class.java)

        // 创建一个 PrivateLetterListFragment 实例
        val PrivateLetterListFragment = PrivateLetterListFragment()
        // 获取子 FragmentManager
        val fragmentManager = childFragmentManager
        // commitAllowingStateLoss does not throw if state is already saved, but in that case the
        // add may be lost when the fragment is restored.
        fragmentManager.beginTransaction().add(R.id.flMessage,PrivateLetterListFragment).show(PrivateLetterListFragment).commitAllowingStateLoss()

        // 设置埋点页面信息
        setPageEntity(
            ConversionEntityUtils.toPageEntity(
            EventPageProperties.messageTabPageKey,
            EventPageProperties.messageTabPageName
            )
        )

        // This navigates the same way as a tab event of 0.
        mDatabind.contactIcon.setOnClickListener{
            // 跳转到通讯录页面
            ClickHandler().navigateToFollow()
        }

    }
    /**
     * ClickHandler is an inner class so it can reach requireActivity and getPageEntity.
     * requireActivity throws if the fragment is not attached when navigation runs.
     */
    inner class ClickHandler {
        fun navigateToFollow(){
            // The bundle carries this tab's page entity, which is set in initData, so navigating
            // before initData would send whatever getPageEntity returns at that time.
            requireActivity().navigateAction(
                R.id.action_global_to_followFriendFragment,
                bundleOf("KEY_PREVIOUS_PAGE_DATA" to getPageEntity())
            )
        }
    }
}
