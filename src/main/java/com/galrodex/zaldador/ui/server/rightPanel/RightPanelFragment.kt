/*
 * Hosts a right-hand panel that, on request, swaps a channel-management screen into the right
 * container, and empties its view cache when its view is torn down.
 */
package com.galrodex.zaldador.ui.server.rightPanel

import android.os.Bundle
import android.view.View
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentRightPanelBinding
import com.galrodex.zaldador.ui.server.manager.ChannelManageFragment
import com.galrodex.mvvm.base.viewmodel.BaseViewModel

class RightPanelFragment: BaseFragment<BaseViewModel, FragmentRightPanelBinding>() {

    private val viewCache = mutableMapOf<Int, View>()
    private var channelManageFragment: ChannelManageFragment? = null

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun getLayoutId(): Int = R.layout.fragment_right_panel


    fun onCircleIdChanged(cid: String) {
        if (cid == "-1") {
        }
    }

    fun showChannelManage(
        circleID: String,
        platformID: String,
        groupID: String
    ){
        // A new instance is built on every call, so calling again replaces the earlier screen
        // instead of reusing it, and the field keeps only the latest one.
        channelManageFragment = ChannelManageFragment.newInstance(circleID, platformID, groupID)
        channelManageFragment?.let {
            // The transaction goes through the parent's fragment manager, so the management screen
            // is added as a sibling of this fragment, not as its child.
            val ft = parentFragmentManager.beginTransaction()
            ft.replace(R.id.right_container, it)
            ft.commit()
        }

    }


    /**
     * 清理View 缓存
     */
    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing after the superclass tear-down drops cached View references so they do not
        // outlive the destroyed view hierarchy.
        clearViewCache()
    }

}
