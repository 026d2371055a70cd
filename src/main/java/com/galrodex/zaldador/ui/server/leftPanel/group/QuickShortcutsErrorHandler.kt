/*
 * When loading quick shortcuts fails, hides the shortcuts list in the fragment's chat layout; the
 * exception itself is neither shown nor used.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.network.AppException

/**
 * 用于在 GroupChatFragment 中处理快捷指令错误的代码。
 */
class QuickShortcutsErrorHandler(private val fragment: GroupChatFragment) : (AppException) -> Unit {
    override fun invoke(e: AppException) {
        hideShortcuts(e)
    }

    /**
     *隐藏快捷指令
     */
    private fun hideShortcuts(e: AppException) {
        fragment.mDatabind.chatLayout.rlvShortcuts.gone()
    }
}
