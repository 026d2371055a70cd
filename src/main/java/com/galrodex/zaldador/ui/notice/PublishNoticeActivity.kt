/*
 * Lets the user write a notice with an optional picture, either creating a new one for a circle or
 * editing an existing one, depending on the TYPE extra. initData reads the extras and, for
 * editing, fills the form. Layout clicks reach ClickHandler through data binding. A picked image
 * is uploaded through the view model, and the returned URL is kept in pictureUrl until submit
 * sends it with the text. When publishing or modifying succeeds, the screen sets a result code and
 * closes.
 */
package com.galrodex.zaldador.ui.notice

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityPublishNoticeBinding
import com.galrodex.zaldador.ext.dismissLoading
import com.galrodex.zaldador.ext.getMediaPath
import com.galrodex.zaldador.ext.showLoading
import com.galrodex.zaldador.ui.server.ChoicePicOrTakePhotoDialogFragment
import com.galrodex.zaldador.ui.server.CommonDialogWithTwoBottonFragment
import com.galrodex.zaldador.util.DodScreenUtil
import com.galrodex.zaldador.widget.GlideRoundedCornersTransform
import com.galrodex.model.bean.NoticeBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.state.ResultState
import com.google.android.material.imageview.ShapeableImageView
import com.luck.picture.lib.basic.PictureSelector

class PublishNoticeActivity : BaseActivity<NoticeViewModel, ActivityPublishNoticeBinding>() {

    /**
     * Set only in publish mode (type 1); submit uses it as the target circle.
     */
    private var circleId: String? = null

    // 1 = publish a new notice, 2 = modify an existing one
    private var type: Int = 1

    private var notice: NoticeBean? = null

    /**
     * Picture URL sent on submit, where empty means no picture. It is set by fillNotice or a
     * successful upload and cleared by resetPicture.
     */
    private var pictureUrl = ""

    /**
     * Local path and name of the last picked file, passed to uploadImage.
     */
    private var imagePath = ""
    private var fileName = ""

    /**
     * Both observers are tied to this activity's lifecycle, so results that arrive after it is
     * destroyed are not delivered.
     */
    override fun createObserver() {
        mViewModel.uploadResult.observe(this) {
            handleImageState(it)
        }
        mViewModel.noticeResult.observe(this) {
            handlePublishState(it)
        }
    }

    override fun initData(bundle: Bundle?) {
        // Defaults to 1 when the extra is absent. Any value other than 1 or 2 leaves both circleId
        // and notice null, so submit does nothing.
        type = intent.getIntExtra("TYPE", 1)
        when (type) {
            1 -> {
                circleId = "${intent.getStringExtra("KEY_CIRCLE_ID")}"
            }
            2 -> {
                (intent.getSerializableExtra("NOTICE") as NoticeBean).apply {
                    notice = this
                    fillNotice(this)
                }
            }
        }
        // Without these bindings the layout's click handlers and view-model bindings have nothing
        // to call.
        mDatabind.setClickHandler(ClickHandler())
        mDatabind.setViewModel(mViewModel)
    }

    private fun fillNotice(notice: NoticeBean) {
        findViewById<EditText>(R.id.et_notice).setText(notice.content)
        notice.picture?.let {
            // A blank picture string is treated as no picture, so the delete button keeps its
            // layout default.
            if (!it.isBlank()) {
                Glide.with(this).load(it).apply(
                    RequestOptions.bitmapTransform(
                        GlideRoundedCornersTransform(
                            6f, GlideRoundedCornersTransform.CornerType.ALL
                        )
                    )
                ).into(findViewById<ShapeableImageView>(R.id.iv_notice))
                // Keeping the existing URL means saving an edit without touching the picture
                // resubmits the same URL.
                pictureUrl = it
                findViewById<ImageView>(R.id.iv_delete).visibility = View.VISIBLE
            }
        }
    }


    override fun getLayoutId(): Int = R.layout.activity_publish_notice

    inner class ClickHandler {

        fun openPicChooser() {
            ChoicePicOrTakePhotoDialogFragment().apply {
                // Must match the request code checked in onActivityResult.
                setRequestCode(10009)
                setGravity(Gravity.BOTTOM)
            }.show(supportFragmentManager, "choicePicDialog")
        }

        fun goBack() {
            onBackPressed()
        }

        fun deletePicture() {
            resetPicture()
        }

        fun submit() {
            val content = findViewById<EditText>(R.id.et_notice).text.toString()
            // isBlank also rejects whitespace-only input such as "   ".
            if (content.isBlank()) {
                ToastUtils.showShort(R.string.please_input_notice)
                return
            }
            when (type) {
                1 -> {
                    // If circleId is null, nothing is sent and no message is shown.
                    circleId?.let {
                        mViewModel.publishNotice(
                            it, findViewById<EditText>(R.id.et_notice).text.toString(), pictureUrl
                        )
                    }
                }
                2 -> {
                    notice?.let {
                        mViewModel.modifyNotice(it.id,
                            findViewById<EditText>(R.id.et_notice).text.toString(), pictureUrl)
                    }
                }
            }
        }
    }

    /**
     * Only the text decides whether to confirm. A notice that has a picture but no text exits
     * without asking.
     */
    override fun onBackPressed() {
        val content = findViewById<EditText>(R.id.et_notice).text.toString()
        if (content.isBlank()) {
            finish()
            return
        }
        val deleteDialog = CommonDialogWithTwoBottonFragment().apply {
            setTitle(this@PublishNoticeActivity.getString(R.string.warn))
            setContent(this@PublishNoticeActivity.getString(R.string.cancel_publish_notice_tips))
            setCancelText(this@PublishNoticeActivity.getString(R.string.think_again))
            setSureText(this@PublishNoticeActivity.getString(R.string.determine))
            // Three quarters of the screen width, for example 1080 px gives 810 px.
            setDialogWidth(DodScreenUtil.getScreenWidth(this@PublishNoticeActivity) * 3 / 4)
        }
        deleteDialog.setCancelCallBack {
            deleteDialog.dismiss()
        }
        deleteDialog.setSureCallBack {
            deleteDialog.dismiss()
            finish()
        }
        deleteDialog.show(supportFragmentManager, "deleteDialog")
    }

    private fun handleImageState(resultState: ResultState<String?>) {
        parseState(resultState, {
            // The upload result becomes the URL for submit. A null result is stored as empty, so
            // no picture is sent. Loading started in onActivityResult is dismissed in both
            // branches.
            pictureUrl = it.orEmpty()
            Glide.with(this).load(it).into(findViewById<ShapeableImageView>(R.id.iv_notice))
            findViewById<ImageView>(R.id.iv_delete).visibility = View.VISIBLE
            dismissLoading()
        }, {
            dismissLoading()
            // A failed upload also clears any picture chosen earlier.
            resetPicture()
            ToastUtils.showShort(it.errorMsg)
        })
    }

    private fun handlePublishState(resultState: ResultState<Void?>) {
        parseState(resultState, {
            when (type) {
                // Tells the caller which action succeeded: 10014 for publish, 10012 for modify. On
                // failure only a toast appears and the screen stays open for a retry.
                1 -> setResult(10014)
                2 -> setResult(10012)
            }
            finish()
        }, {
            ToastUtils.showShort(it.errorMsg)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            10009 -> {
                if (resultCode == RESULT_OK) {
                    PictureSelector.obtainSelectorList(data)?.let {
                        if (it.isNotEmpty()) {
                            // Only the first selected item is used.
                            it.getOrNull(0)?.let { selectResult ->
                                imagePath = selectResult.getMediaPath()
                                fileName = selectResult.fileName
                                showLoading("")
                                mViewModel.uploadImage(imagePath, fileName)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun resetPicture() {
        imagePath = ""
        fileName = ""
        pictureUrl = ""
        findViewById<ImageView>(R.id.iv_delete).visibility = View.INVISIBLE
        // Setting the transparent colour resource blanks the preview.
        findViewById<ShapeableImageView>(R.id.iv_notice).setImageResource(R.color.transparent)
    }
}
