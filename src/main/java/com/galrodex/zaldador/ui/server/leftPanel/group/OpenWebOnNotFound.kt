package com.galrodex.zaldador.ui.server.leftPanel.group

import com.galrodex.zaldador.ui.web.WebActivity
import com.galrodex.mvvm.network.AppException

class OpenWebOnNotFound(private val fragment: GroupChatFragment) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        // The group is gone: open the pending link in a web page instead
        if (it.errorCode == 404) {
            WebActivity.start(fragment.requireContext(), fragment.lastHttpLink, "")
            // Clear the link so a later 404 does not reopen the same page.
            fragment.lastHttpLink = ""
        }
    }
}
