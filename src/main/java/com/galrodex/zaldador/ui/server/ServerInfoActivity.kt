package com.galrodex.zaldador.ui.server

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityServerInfoBinding
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ui.server.manager.EditServerNameActivity
import com.galrodex.zaldador.ui.server.manager.EditServerOverviewActivity
import com.galrodex.zaldador.ui.server.manager.UpdateCircleAvatarActivity
import com.galrodex.model.bean.ServerInfo
import com.galrodex.mvvm.ext.parseState

/**
 * A server's info: its avatar, name, brief intro and id, each row opening the screen that edits
 * it (the id is copied instead). The edit screens hand the new value back as their result.
 */
class ServerInfoActivity : BaseActivity<ServerViewModel, ActivityServerInfoBinding>() {
    companion object {
        private const val serverIdKey = "KEY_SERVER_ID"
        private const val nameRequest = 1
        private const val overviewRequest = 2
        private const val avatarRequest = 3

        fun start(context: Context, serverId: String) {
            context.startActivity(Intent(context, ServerInfoActivity::class.java).putExtra(serverIdKey, serverId))
        }
    }

    private var serverId = ""
    private var info = ServerInfo()

    override fun getLayoutId(): Int = R.layout.activity_server_info

    override fun initView() {
        serverId = intent.getStringExtra(serverIdKey) ?: ""
        binding.setClickHandler(ClickHandler())
        findViewById<TextView>(R.id.tv_server_id).text = serverId
    }

    override fun createObserver() {
        mViewModel.serverInfoResult?.observe(this) { state ->
            parseState(state, {
                info = it
                showInfo(it.name, it.overview, it.avatar)
            }, { ToastUtils.showShort(it.errorMsg) })
        }
    }

    override fun loadData() {
        mViewModel.getServerInfo(serverId)
    }

    private fun showInfo(name: String?, overview: String?, avatar: String?) {
        findViewById<TextView>(R.id.mediumTextView8).text = name
        findViewById<TextView>(R.id.mediumTextView7).text = overview
        loadImage(avatar, findViewById<ImageView>(R.id.sivIcon))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data ?: return
        // The edit screens answer with 10064 (name), 10066 (brief intro) and 10068 (avatar).
        when (resultCode) {
            10064 -> info = ServerInfo(data.getStringExtra("KEY_SERVER_NAME"), info.overview, info.avatar)
            10066 -> info = ServerInfo(info.name, data.getStringExtra("KEY_SERVER_OVERVIEW"), info.avatar)
            10068 -> info = ServerInfo(info.name, info.overview, data.getStringExtra(UpdateCircleAvatarActivity.EXTRA_SERVER_AVATAR))
            else -> return
        }
        showInfo(info.name, info.overview, info.avatar)
    }

    inner class ClickHandler {
        fun showAvatarPicker() {
            startActivityForResult(
                Intent(this@ServerInfoActivity, UpdateCircleAvatarActivity::class.java)
                    .putExtra(UpdateCircleAvatarActivity.EXTRA_SERVER_ID, serverId)
                    .putExtra(UpdateCircleAvatarActivity.EXTRA_SERVER_AVATAR, info.avatar),
                avatarRequest
            )
        }

        fun copyServerId() {
            ClipboardUtils.copyText(serverId)
            ToastUtils.showShort(R.string.copy_success)
        }

        fun modifyServerName() {
            startActivityForResult(
                Intent(this@ServerInfoActivity, EditServerNameActivity::class.java)
                    .putExtra("KEY_SERVER_ID", serverId).putExtra("KEY_SERVER_NAME", info.name),
                nameRequest
            )
        }

        fun showBackgroundPicker() {
            ToastUtils.showShort(R.string.stay_tuned_for_features)
        }

        fun modifyServerIntro() {
            startActivityForResult(
                Intent(this@ServerInfoActivity, EditServerOverviewActivity::class.java)
                    .putExtra("KEY_SERVER_ID", serverId).putExtra("KEY_SERVER_OVERVIEW", info.overview),
                overviewRequest
            )
        }
    }
}
