/*
 * Turns a QuickInstructionsBean into a horizontal row of shortcuts in the chat layout and routes
 * each tap by the shortcut's type. bindShortcuts hides the row when there are no shortcuts.
 * Otherwise it shows the row and installs a fresh ChannelShortcutsAdapter with a click listener.
 * onShortcutClick sends native shortcuts to the fragment's robot store view model or to a toast,
 * and sends H5 and mini program shortcuts to WebActivity.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.server.leftPanel.adapter.ChannelShortcutsAdapter
import com.galrodex.zaldador.ui.web.WebActivity
import com.galrodex.model.bean.QuickInstructionsBean
import com.galrodex.model.bean.RobotFunctionType
import com.galrodex.model.bean.RobotType
import com.galrodex.model.bean.Shortcut
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible

/**
 * 用于处理快捷指令的代码。
 */
class QuickShortcutsHandler(private val fragment: GroupChatFragment) : (QuickInstructionsBean) -> Unit {
    override fun invoke(data: QuickInstructionsBean) {
        bindShortcuts(data)
    }

    /**
     * 显示快捷指令
     */
    private fun bindShortcuts(data: QuickInstructionsBean) {
        // Null and empty lists both hide the row, so a later result with no shortcuts removes
        // shortcuts left from an earlier one.
        if (data.curr_shortcuts.isNullOrEmpty()) {
            fragment.mDatabind.chatLayout.rlvShortcuts.gone()
        } else {
            fragment.mDatabind.chatLayout.rlvShortcuts.visible()
            // Each call replaces the layout manager and adapter, so repeated results rebuild the
            // list instead of appending to it.
            fragment.mDatabind.chatLayout.rlvShortcuts.layoutManager =
                LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false)
            val adapter = ChannelShortcutsAdapter()
            adapter.setList(data.curr_shortcuts)
            fragment.mDatabind.chatLayout.rlvShortcuts.adapter = adapter
            // The companion function takes the fragment as a parameter, so the listener passes in
            // the fragment it captured.
            adapter.setOnItemClickListener { itemAdapter, view, position ->
                onShortcutClick(fragment, itemAdapter, view, position)
            }
        }
    }

    companion object {
        /**
         * 快捷指令 点击事件
         */
        private fun onShortcutClick(
            fragment: GroupChatFragment,
            itemAdapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // getItemOrNull returns null for a position outside the list; null fails the Shortcut
            // check, so that tap does nothing.
            val clickedItem = itemAdapter.getItemOrNull(position)
            if (clickedItem is Shortcut) {
                // Native shortcuts branch on native_attr. Clock-in sends a clockIn request for the
                // current serverId, robot manager only shows a toast, and any other value is
                // ignored.
                if (clickedItem.type == RobotType.NATIVE.type) {
                    if (clickedItem.native_attr == RobotFunctionType.CLOCKIN.type) {
                        fragment.mRobotStoreViewModel.clockIn(fragment.serverId)
                    } else if (clickedItem.native_attr == RobotFunctionType.ROBOT_MANAGER.type) {
                        ToastUtils.showShort(fragment.getString(R.string.please_login_web_for_manager))
                    }
                } else if (clickedItem.type == RobotType.H5.type) {
                    // H5 shortcuts open url in WebActivity along with the shortcut name. The mini
                    // program branch below passes type = 1 instead of a name. A type that matches
                    // none of the three branches does nothing.
                    WebActivity.start(fragment.requireContext(), clickedItem.url, clickedItem.name)
                } else if (clickedItem.type == RobotType.MINI_PRROGRAM.type) {
                    WebActivity.start(fragment.requireContext(), clickedItem.url, type = 1)
                }
            }
        }
    }
}
