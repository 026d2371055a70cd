package com.galrodex.zaldador.ui.server.leftPanel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo

/**
 * The home graph's C2C chat destination. The one-to-one chat is ChatActivity, which takes the same
 * arguments: this destination hands them on and leaves the back stack.
 */
class C2CChatFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        View(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (arguments?.getSerializable(KEY_CHAT_INFO) as? ChatInfo)?.let { ChatActivity.start(requireContext(), it) }
        view.post { Navigation.findNavController(view).popBackStack() }
    }

    companion object {
        const val KEY_CHAT_INFO = "KEY_CHAT_INFO"
        const val KEY_CHAT_TYPE = "KEY_CHAT_TYPE"
    }
}
