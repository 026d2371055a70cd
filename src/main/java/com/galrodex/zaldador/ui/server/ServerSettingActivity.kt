/*
 * Runs the settings screen for one server. It reads the server id and name from the launching
 * intent and looks up the user's privilege string for that id in GApp.privilegeMap. It then shows
 * or hides each menu entry and group from that string. A ClickHandler set on the data binding
 * opens sub-screens or shows a "stay tuned" toast. A bus event with value 1 asks ServerViewModel
 * to reload the server info, and the result replaces the shown name. serverViewModel stays null
 * until initView runs, and createObserver registers nothing if it runs before that.
 */
package com.galrodex.zaldador.ui.server

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.constant.PrivilegeConstant
import com.galrodex.zaldador.databinding.ActivityServerSettingBinding
import com.galrodex.zaldador.ui.channel.ManageChannelActivity
import com.galrodex.zaldador.ui.server.blacklist.ServerBlacklistActivity
import com.galrodex.zaldador.ui.server.identityGroup.IdentityGroupManageActivity
import com.galrodex.zaldador.ui.server.prohibition.ProhibitionActivity
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.visibleOrGone
import com.jeremyliao.liveeventbus.LiveEventBus

class ServerSettingActivity : BaseActivity<BaseViewModel, ActivityServerSettingBinding>() {

    companion object {
        var serverIdKey = "KEY_SERVER_ID"
            private set
        var serverNameKey = "KEY_SERVER_NAME"
            private set

        /**
         * Returns without starting anything when serverId is null. A null serverName is still put
         * into the intent and is later read as an empty string.
         */
        fun start(context: Context, serverId: String?, serverName: String?) {
            serverId ?: return
            context.startActivity(
                Intent(context, ServerSettingActivity::class.java).putExtra(
                    serverIdKey, serverId
                ).putExtra(serverNameKey, serverName)
            )
        }
    }

    /**
     * Every use goes through a safe call, so a call made before initView does nothing.
     */
    var serverViewModel: ServerViewModel? = null
    private lateinit var serverId: String
    private lateinit var serverName: String
    /**
     * Null when the privilege map has no entry for this server id, and it is passed to
     * hasPrivilege as it is.
     */
    private var privileges: String? = null

    /**
     * Holds views by view id so that repeated findCachedView calls skip findViewById.
     */
    val cachedViews: MutableMap<Int, View> = LinkedHashMap()

    override fun createObserver() {
        // initView made serverViewModel, so the observer is registered here.
        serverViewModel?.run {
            serverInfoResult?.observe(this@ServerSettingActivity) {
                // On success the name replaces the title only when it is non-null. On failure the
                // error message is toasted and the old name stays.
                parseState(it, {
                    it.name?.let {
                        findCachedView<TextView>(R.id.tv_server_name).text = it
                    }
                }, {
                    ToastUtils.showShort(it.errorMsg)
                })
            }
        }

    }

    override fun getLayoutId(): Int = R.layout.activity_server_setting

    override fun initView() {
        serverViewModel = ViewModelProvider(this)[ServerViewModel::class.java]
        findCachedView<ImageView>(R.id.iv_title_back).setOnClickListener { onBackPressed() }
        findCachedView<MediumTv>(R.id.tv_title_name).setText(R.string.server_setting)
    }

    override fun initData(savedInstanceState: Bundle?) {
        dataBinding.clickHandler = ClickHandler()
        // Observes with this activity as lifecycle owner, so events are handled only while the
        // activity's lifecycle allows.
        registerServerChangeBus()
        // toString() turns a missing extra into the string "null", not an empty one; start() only
        // ever omits the name, which is read as an empty string.
        serverId = intent.getStringExtra(serverIdKey).toString()
        serverName = intent.getStringExtra(serverNameKey).orEmpty()
        // Read only once here. loadServerData does not refresh it, so menu visibility keeps the
        // state computed in this method.
        privileges = GApp.privilegeMap[serverId]

        // Shows the intent's name right away; a later server-info result overwrites it.
        findCachedView<TextView>(R.id.tv_server_name).text = serverName
        updateMenuVisibility()
    }

    fun loadServerData(){
        serverViewModel?.getServerInfo(serverId)
    }

    /**
     * Leaf entries must be set before the group containers, because each container reads its
     * leaves' isVisible, which is true only for VISIBLE. For example, with only privilege 5 the
     * blacklist entry shows, which makes ll_member_manager visible, while ll_channel_manager is
     * hidden because both of its entries are gone. This method never changes ll_server_info,
     * tv_server_data, tv_visit_manager or tv_member_manager, so their layout state feeds into the
     * groups.
     */
    private fun updateMenuVisibility() {

        findCachedView<TextView>(R.id.tv_channel_setting).visibleOrGone(hasChannelPermission())
        findCachedView<TextView>(R.id.tv_permission_id_group_manager).visibleOrGone(
            hasIdentityGroupPermission()
        )
        findCachedView<TextView>(R.id.tv_forbidden_speech_manager).visibleOrGone(hasProhibitionPermission())
        findCachedView<TextView>(R.id.tv_app_blacklist).visibleOrGone(hasBlacklistPermission())

        findCachedView<LinearLayout>(R.id.ll_base_info).visibleOrGone(
            findCachedView<LinearLayout>(R.id.ll_server_info).isVisible
                    || findCachedView<TextView>(R.id.tv_server_data).isVisible
        )
        findCachedView<LinearLayout>(R.id.ll_channel_manager).visibleOrGone(
            findCachedView<TextView>(R.id.tv_channel_setting).isVisible
                    || findCachedView<TextView>(R.id.tv_permission_id_group_manager).isVisible
        )

        findCachedView<LinearLayout>(R.id.ll_member_manager).visibleOrGone(
            findCachedView<TextView>(R.id.tv_visit_manager).isVisible
                    || findCachedView<TextView>(R.id.tv_member_manager).isVisible
                    || findCachedView<TextView>(R.id.tv_forbidden_speech_manager).isVisible
                    || findCachedView<TextView>(R.id.tv_app_blacklist).isVisible
        )
    }

    /**
     * Its methods are reached through dataBinding.clickHandler. Each navigation passes the current
     * serverId.
     */
    inner class ClickHandler {

        fun openBlacklist() {
            ServerBlacklistActivity.start(this@ServerSettingActivity, serverId)
        }

        fun showFeatureToast() {
            ToastUtils.showShort(getString(R.string.stay_tuned_for_features))
        }

        fun openProhibition() {
            ProhibitionActivity.start(this@ServerSettingActivity, serverId)
        }

        fun openChannelManage() {
            ManageChannelActivity.start(this@ServerSettingActivity, serverId)
        }

        fun showVisitManagerToast() {
            ToastUtils.showShort(getString(R.string.stay_tuned_for_features))
        }

        fun showMemberManagerToast() {
            ToastUtils.showShort(getString(R.string.stay_tuned_for_features))
        }

        fun openIdentityGroupManage() {
            IdentityGroupManageActivity.start(this@ServerSettingActivity, serverId)
        }

        fun showPermissionToast() {
            ToastUtils.showShort(getString(R.string.stay_tuned_for_features))

        }

        /**
         * Does nothing at all, with no toast, when the user holds neither privilege 1 nor 23.
         */
        fun openServerInfo() {
            if (hasServerInfoPermission()) {
                ServerInfoActivity.start(this@ServerSettingActivity, serverId)
            }
        }

        fun showComingSoonToast() {
            ToastUtils.showShort(getString(R.string.stay_tuned_for_features))
        }

        fun showStayTunedToast() {
            ToastUtils.showShort(getString(R.string.stay_tuned_for_features))
        }


    }

    /**
     * Privilege 23 appears in each of the five checks below, so holding it alone passes all of
     * them.
     */
    private fun hasServerInfoPermission(): Boolean {
        return PrivilegeConstant.hasPrivilege(privileges, 1)
                || PrivilegeConstant.hasPrivilege(
            privileges, 23
        )
    }

    private fun hasProhibitionPermission(): Boolean {
        return PrivilegeConstant.hasPrivilege(privileges, 23)
                || PrivilegeConstant.hasPrivilege(privileges, 10)

    }

    private fun hasChannelPermission(): Boolean {
        return PrivilegeConstant.hasPrivilege(privileges, 3)
                || PrivilegeConstant.hasPrivilege(privileges, 23)
    }

    private fun hasIdentityGroupPermission(): Boolean {
        return PrivilegeConstant.hasPrivilege(privileges, 4)
                || PrivilegeConstant.hasPrivilege(
            privileges, 23
        )
    }


    private fun hasBlacklistPermission(): Boolean {
        return PrivilegeConstant.hasPrivilege(
            privileges, 5
        ) || PrivilegeConstant.hasPrivilege(
            privileges, 23
        )
    }

    private fun registerServerChangeBus() {
        LiveEventBus.get("BUS_SERVER_CHANGE", Int::class.java)
            .observe(this, androidx.lifecycle.Observer {
                // Only the value 1 triggers a reload; null and other values are ignored.
                if (it != null && 1 == it) {
                    loadServerData()
                }

            })
    }

    // Looks a view up once and keeps it for later calls.
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(id: Int): T {
        // Only views that were found are cached. A missing id is looked up again on every call.
        var view = cachedViews[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                cachedViews[id] = view
            }
        }
        // The cast is unchecked, so a wrong T fails only where the caller uses the result as that
        // type.
        return view as T
    }

}
