package com.galrodex.zaldador.ui.server.leftPanel.group

import android.content.Intent
import android.os.Bundle

import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityGroupBinding
import com.galrodex.zaldador.widget.panels.OverlappingPanelsLayout
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import kotlinx.android.synthetic.main.activity_group.*

class GroupActivity: BaseActivity<BaseViewModel, ActivityGroupBinding>() {

    private var groupId: String = ""
    private var chatFragment: GroupChatFragment? = null

    companion object {

        @JvmField
        var circleIdKey = "key_circle_id"

        @JvmField
        var platformIdKey = "key_platform_id"

        @JvmField
        var groupIdKey = "key_group_id"

        @JvmField
        var groupNameKey = "key_group_name"

        @JvmField
        var nameCardKey = "KEY_NAME_CARD"

        @JvmField
        var tempJoinKey = "KEY_TEMP_JOIN"

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_group
    }

    override fun readIntentExtras(bundle: Bundle?) {
        // If the extra is absent, getString returns null and toString() turns it into the
        // text "null", so groupId is never null.
        groupId = intent.extras?.getString(groupIdKey).toString()
        intent.extras?.getString(circleIdKey).toString()
        intent.extras?.getString(groupNameKey).toString()
        intent.extras?.getString(nameCardKey).toString()
        intent.extras?.getString(platformIdKey).toString()
        intent.getBooleanExtra(tempJoinKey, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The chat reads its arguments under the same keys as the extras; a recreated activity keeps
        // the chat the fragment manager restored.
        chatFragment = supportFragmentManager.findFragmentById(R.id.center_panel) as? GroupChatFragment
            ?: GroupChatFragment().also {
                it.arguments = intent.extras
                supportFragmentManager.beginTransaction().replace(R.id.center_panel, it).commit()
            }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // While the end panel is open, back only closes the panels and the activity stays.
        if (overlapping_panels.selectedPanel == OverlappingPanelsLayout.Panel.END) overlapping_panels.closePanels(
        )
        else {
            // The result is set before super.onBackPressed() so the caller receives it.
            if (chatFragment?.isAtEnabled() == true) {
                setResult(10082, Intent().putExtra("JOIN_GROUP_ID", groupId))
            }
            chatFragment?.syncCloudGroup()
            super.onBackPressed()
        }
    }
}
