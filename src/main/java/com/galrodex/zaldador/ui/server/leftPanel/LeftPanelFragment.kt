package com.galrodex.zaldador.ui.server.leftPanel

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.model.bean.ServerConcise
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.ui.server.CircleFragment

/**
 * 服务器界面 - 左面板：左边是服务器列表（LeftListFragment），右边是所选服务器的频道（CircleContentFragment），
 * 没有服务器时是加入服务器的界面（NoServerDefaultFragment）。
 * Like CircleFragment's panels, the two parts live in the parent fragment manager, where
 * MainActivity looks up the LeftListFragment.
 */
class LeftPanelFragment : BaseFragment<BaseViewModel, ViewDataBinding>() {
    private var contentFragment: CircleContentFragment? = null

    override fun getLayoutId(): Int = R.layout.fragment_left_panel

    override fun initView(savedInstanceState: Bundle?) {
        parentFragmentManager.beginTransaction()
            .replace(R.id.left_list_container, LeftListFragment())
            .commit()
    }

    /** A server was chosen in the list: its channels show beside it, and the chat asked for opens. */
    fun showServer(circleId: String, chat: ServerConcise? = null) {
        circleFragment()?.setHasServerUI()
        val content = contentFragment ?: CircleContentFragment().also {
            contentFragment = it
            parentFragmentManager.beginTransaction().replace(R.id.left_content_container, it).commit()
        }
        content.loadCircle(circleId, chat)
    }

    /** The user is on no server: the join screen shows and the chat closes. */
    fun showNoServer() {
        contentFragment = null
        circleFragment()?.setNoServerDefaultUI()
        circleFragment()?.clearGroup()
        parentFragmentManager.beginTransaction()
            .replace(R.id.left_content_container, NoServerDefaultFragment())
            .commit()
    }

    private fun circleFragment(): CircleFragment? =
        parentFragmentManager.fragments.firstOrNull { it is CircleFragment } as? CircleFragment
}
