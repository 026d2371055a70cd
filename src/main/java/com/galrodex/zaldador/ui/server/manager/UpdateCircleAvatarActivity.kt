/*
 * Replaces a server's avatar. The title button opens a picker dialog, and onActivityResult uploads
 * the first chosen image through ServerViewModel. Each uploaded URL from the view model is shown
 * at once and sent as the new avatar for mServerId. A successful modify copies that URL into
 * pendingAvatar. onBackPressed returns pendingAvatar to the caller only if it is set, so a failed
 * update leaves the caller without a result.
 */
package com.galrodex.zaldador.ui.server.manager

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityUpdateCircleAvatarBinding
import com.galrodex.zaldador.ext.dismissLoading
import com.galrodex.zaldador.ext.getMediaPath
import com.galrodex.zaldador.ext.showLoading
import com.galrodex.zaldador.ui.server.ChoicePicOrTakePhotoDialogFragment
import com.galrodex.zaldador.ui.server.ServerViewModel
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.util.screenWidth
import com.galrodex.mvvm.state.ResultState
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.android.synthetic.main.activity_update_circle_avatar.*

class UpdateCircleAvatarActivity :
    BaseActivity<ServerViewModel, ActivityUpdateCircleAvatarBinding>() {
    companion object {
        /**
         * This code is handed to the picker dialog and checked again in onActivityResult to
         * recognise the picker's result.
         */
        const val PHOTO_PHOTO_REQUEST_CODE = 10003

        const val EXTRA_SERVER_ID = "KEY_SERVER_ID"
        const val EXTRA_SERVER_AVATAR = "KEY_SERVER_AVATAR"
    }

    // Assigned in initData. Reading it earlier throws because it is lateinit.
    private lateinit var mServerId: String
    private lateinit var mServerAvatar: String
    private var pendingAvatar: String? = null

    // Set on each pick and used only as the arguments of the upload call.
    private var selectedFilePath: String = ""
    private var selectedFileName: String = ""

    // A true event value hides the loading dialog. False is ignored, and onActivityResult sets
    // false just before an upload starts.
    private fun onLoadingChanged(loading: Boolean) {
        if (loading) {
            dismissLoading()
        }
    }

    private fun onAvatarUrlChanged(avatarUrl: String) {
        // This is set as soon as the upload returns a URL, before the modify call confirms.
        // onBackPressed returns pendingAvatar instead, which holds only a confirmed URL.
        mServerAvatar = avatarUrl
        Glide.with(this).load(avatarUrl)
            .into(iv_avatar)
        // The modify uses mServerId, which is "" when the intent carried no id.
        mViewModel.modifyServerAvatar(mServerId, avatarUrl)
    }

    private fun observeResult(resultState: ResultState<Void>) {
        parseState(resultState, {
            ToastUtils.showShort(R.string.modify_success)
            // Holds the URL of the last modify that succeeded; null until one does.
            pendingAvatar = mServerAvatar
        }, {
            ToastUtils.showShort(it.errorMsg)
        })
    }

    private fun onBackClick(view: View) {
        // The back arrow goes through onBackPressed so it returns the same result as the system
        // back action.
        onBackPressed()
    }

    private fun onChooseAvatarClick(view: View) {
        val dialog = ChoicePicOrTakePhotoDialogFragment()
        dialog.setRequestCode(PHOTO_PHOTO_REQUEST_CODE)
        // The dialog's gravity value is passed through unchanged.
        dialog.setGravity(80)
        dialog.show(supportFragmentManager, "choicePicDialog")
    }

    override fun observeViewModel() {
        mViewModel.dismissLoadingEvent().observe(this) { loading ->
            onLoadingChanged(loading)
        }
        mViewModel.uploadedImageUrl().observe(this) { avatar ->
            onAvatarUrlChanged(avatar)
        }

        mViewModel.modifyServerAvatarResult().observe(this) { resultState ->
            observeResult(resultState)
        }
    }

    override fun initViews() {
        iv_title_back.setOnClickListener {
            onBackClick(it)
        }
        tv_title_name.setText(R.string.server_avatar)
        tv_title_operate.setText(R.string.replace)
        tv_title_operate.visibility = View.VISIBLE
        tv_title_operate.setOnClickListener {
            onChooseAvatarClick(it)
        }
    }

    override fun initData(bundle: Bundle?) {
        // A missing extra falls back to "", so both lateinit fields are assigned here.
        mServerId = intent.getStringExtra(EXTRA_SERVER_ID) ?: ""
        mServerAvatar = intent.getStringExtra(EXTRA_SERVER_AVATAR) ?: ""
        Glide.with(this).load(mServerAvatar)
            .into(iv_avatar)
        // The avatar view's height is set to the screen width.
        iv_avatar.layoutParams.height = screenWidth(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PHOTO_PHOTO_REQUEST_CODE &&
            resultCode == RESULT_OK) {
            // 图片选择结果回调
            val selectList: ArrayList<LocalMedia>? = PictureSelector.obtainSelectorList(data)
            // A null or empty selection does nothing. Otherwise only the first item is uploaded.
            if (selectList != null && selectList.isNotEmpty()) {
                val media: LocalMedia = selectList[0]
                selectedFilePath = media.getMediaPath()
                selectedFileName = media.fileName
                showLoading("")
                // The event is reset to false, so only a later true hides the loading shown above.
                mViewModel.dismissLoadingEvent().value = false

                mViewModel.uploadImage(selectedFilePath, selectedFileName)
            }
        }
    }

    override fun onBackPressed() {
        // If no modify has succeeded, no result is set and the caller gets the activity's default
        // result.
        if (pendingAvatar != null) {
            // result code for a changed server avatar
            setResult(
                10068,
                Intent().putExtra(EXTRA_SERVER_AVATAR, pendingAvatar)
            )
        }
        // finish is called directly, not super.onBackPressed, so the result above is what the
        // caller receives.
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_update_circle_avatar
    }
}
