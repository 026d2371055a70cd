/*
 * Loads one server's info into this screen and saves edits to it through ServerViewModel. initView
 * reads the server id and wires the layout's ClickHandler, loadData asks for the info, and
 * createObserver turns each result into the fields shown. Every edit first stores the new value in
 * pendingText and then sends its request; the success observer copies pendingText into info and
 * calls onSaved. A background takes one more step: the picked file is uploaded, and the URL that
 * comes back is what gets saved.
 */
package com.galrodex.zaldador.ui.server

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityServerInfoBinding
import com.galrodex.zaldador.ext.getMediaPath
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.showLoading
import com.galrodex.zaldador.ext.dismissLoading
import com.galrodex.zaldador.ui.server.manager.UpdateCircleAvatarActivity
import com.galrodex.zaldador.widget.dialog.SetServerBriefIntroDlg
import com.galrodex.zaldador.widget.dialog.SetServerNameDlg
import com.galrodex.model.bean.ServerInfo
import com.galrodex.mvvm.ext.parseState
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.basic.PictureSelector

/**
 * A server's info: its background, avatar, name, brief intro and id. The name and the intro are
 * edited in their dialogs (SetServerNameDlg, SetServerBriefIntroDlg), the background is a picked
 * picture, the avatar has its own screen and the id is copied. Each change saved is posted on
 * BUS_SERVER_CHANGE, which the settings screen and the shell's server list reload on.
 */
class ServerInfoActivity : BaseActivity<ServerViewModel, ActivityServerInfoBinding>() {
    companion object {
        /**
         * Extra key under which start puts the server id and initView reads it back.
         */
        private const val serverIdKey = "KEY_SERVER_ID"
        /**
         * Request code passed with the avatar screen's launch in showAvatarPicker.
         */
        private const val avatarRequest = 3
        /**
         * Handed to the picture picker dialog in showBackgroundPicker and matched in
         * onActivityResult to tell a picked background from other results.
         */
        private const val backgroundRequest = 4

        fun start(context: Context, serverId: String) {
            context.startActivity(Intent(context, ServerInfoActivity::class.java).putExtra(serverIdKey, serverId))
        }
    }

    private var serverId = ""
    /**
     * Starts empty and is replaced by the loaded info; each saved edit rebuilds it with one field
     * swapped, in the constructor order name, overview, avatar, background, keeping the other
     * three.
     */
    private var info = ServerInfo()

    /** The value being saved (a name, an intro or a background URL), and the dialog it was typed in. */
    private var pendingText = ""
    /**
     * Set when the name or intro dialog opens and dismissed only by onSaved, so a failed save
     * leaves the dialog open while the error is toasted.
     */
    private var editDialog: Dialog? = null

    override fun getLayoutId(): Int = R.layout.activity_server_info

    override fun initView() {
        serverId = intent.getStringExtra(serverIdKey) ?: ""
        // Lets the layout's click bindings call ClickHandler's methods.
        binding.setClickHandler(ClickHandler())
        findViewById<TextView>(R.id.tv_server_id).text = serverId
    }

    override fun createObserver() {
        mViewModel.serverInfoResult?.observe(this) { state ->
            parseState(state, {
                // The whole loaded info replaces the old one, so later edits build on the server's
                // values.
                info = it
                showInfo(it.name, it.overview, it.avatar)
                loadImage(it.background, findViewById<ImageView>(R.id.sivBackground))
            }, { ToastUtils.showShort(it.errorMsg) })
        }
        // A name save succeeded; the name typed in the dialog is still in pendingText and becomes
        // info's name.
        mViewModel.modifyServerNameResult().observe(this) { state ->
            parseState(state, { onSaved { info = ServerInfo(pendingText, info.overview, info.avatar, info.background) } }, { ToastUtils.showShort(it.errorMsg) })
        }
        mViewModel.modifyServerOverviewResult().observe(this) { state ->
            parseState(state, { onSaved { info = ServerInfo(info.name, pendingText, info.avatar, info.background) } }, { ToastUtils.showShort(it.errorMsg) })
        }
        // The picked background is uploaded first; its URL is then saved as the server's background.
        mViewModel.dismissLoadingEvent().observe(this) { if (it) dismissLoading() }
        // The URL goes into pendingText before the save request, so the success observer below
        // finds it there; name and intro edits fill the same field, so it holds whichever value
        // was sent last.
        mViewModel.uploadedImageUrl().observe(this) {
            pendingText = it
            mViewModel.modifyServerBackground(serverId, it)
        }
        mViewModel.modifyServerBackgroundResult.observe(this) { state ->
            parseState(state, {
                onSaved { info = ServerInfo(info.name, info.overview, info.avatar, pendingText) }
                // Loaded after onSaved so the image shown is the background just stored in info.
                loadImage(info.background, findViewById<ImageView>(R.id.sivBackground))
            }, { ToastUtils.showShort(it.errorMsg) })
        }
    }

    /** A change is saved: the info takes it, the open dialog closes and the settings screen reloads. */
    private fun onSaved(apply: () -> Unit) {
        // The new value goes into info first, since showInfo reads info's fields.
        apply()
        ToastUtils.showShort(R.string.modify_success)
        editDialog?.dismiss()
        showInfo(info.name, info.overview, info.avatar)
        LiveEventBus.get<Int>("BUS_SERVER_CHANGE").post(1)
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
        // Both the background and the avatar case read from data, so a result without it is
        // ignored.
        data ?: return
        if (requestCode == backgroundRequest && resultCode == RESULT_OK) {
            // Only the first picked item is used; an empty selection returns before the loading
            // view opens.
            val media = PictureSelector.obtainSelectorList(data)?.firstOrNull() ?: return
            // Closed by dismissLoadingEvent, which the upload posts on success and on failure.
            showLoading("")
            mViewModel.uploadImage(media.getMediaPath(), media.fileName)
            return
        }
        // The avatar screen answers 10068 with the new avatar.
        if (resultCode != 10068) return
        // Only info and the view change here; this screen sends no save request for the avatar.
        info = ServerInfo(info.name, info.overview, data.getStringExtra(UpdateCircleAvatarActivity.EXTRA_SERVER_AVATAR), info.background)
        showInfo(info.name, info.overview, info.avatar)
        LiveEventBus.get<Int>("BUS_SERVER_CHANGE").post(1)
    }

    inner class ClickHandler {
        fun showAvatarPicker() {
            // The current avatar goes along so the avatar screen can start from it.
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
            // The dialog opens filled with the current name.
            val dialog = SetServerNameDlg(this@ServerInfoActivity, info.name)
            dialog.setOnEditListener(object : SetServerNameDlg.OnEditServerNameListener {
                override fun onTextEdited(text: String) {
                    pendingText = text
                    // The dialog stays open until modifyServerNameResult succeeds and onSaved
                    // closes it.
                    mViewModel.modifyServerName(serverId, text)
                }
            })
            editDialog = dialog
            dialog.show()
        }

        fun showBackgroundPicker() {
            // The picker gets backgroundRequest, so its result comes back to onActivityResult
            // under that code.
            val dialog = ChoicePicOrTakePhotoDialogFragment()
            dialog.setRequestCode(backgroundRequest)
            dialog.setGravity(Gravity.BOTTOM)
            dialog.show(supportFragmentManager, "choicePicDialog")
        }

        fun modifyServerIntro() {
            // Same flow as the name, with the overview request, its result observer and the
            // current overview as the starting text.
            val dialog = SetServerBriefIntroDlg(this@ServerInfoActivity, info.overview)
            dialog.setOnEditListener(object : SetServerBriefIntroDlg.OnEditServerBriefIntroListener {
                override fun onTextEdited(text: String) {
                    pendingText = text
                    mViewModel.modifyServerOverview(serverId, text)
                }
            })
            editDialog = dialog
            dialog.show()
        }
    }
}
