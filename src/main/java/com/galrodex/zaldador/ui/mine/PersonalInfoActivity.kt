/*
 * Lets the user change their avatar and nickname. On start it fetches the user info, then fills in
 * the avatar image and the nickname field. A picked image is uploaded through the activity's view
 * model, and the returned URL replaces avatarUrl. Saving sends the fetched gender, the edited
 * nickname and the current avatarUrl. On success it caches the avatar and nickname, shows a toast
 * and closes with result 10034.
 */
package com.galrodex.zaldador.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityPersonalInfoBinding
import com.galrodex.zaldador.ext.dismissLoading
import com.galrodex.zaldador.ext.getMediaPath
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.showLoading
import com.galrodex.zaldador.ui.server.ChoicePicOrTakePhotoDialogFragment
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.model.bean.UserInfoBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.state.ResultState
import com.galrodex.viewmodel.MineViewModel
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener


class PersonalInfoActivity : BaseActivity<AccountSettingViewModel, ActivityPersonalInfoBinding>() {

    /**
     * Null until fetchUserInfo succeeds; while it is null, saveNickname sends nothing.
     */
    private var userInfo: UserInfoBean? = null
    private val mineViewModel by lazy {
        ViewModelProvider(this)[MineViewModel::class.java]
    }

    /**
     * Starts as the fetched avatar and is replaced by each uploaded URL. It is sent with the
     * nickname update and cached on success.
     */
    private var avatarUrl = "" // 头像远程地址
    var imagePath = "" // 头像本地地址
    var fileName = "" // 文件名

    companion object {
        /**
         * Opened from a fragment with request code 10033, so the fragment receives the result code
         * set in onBackPressed.
         */
        fun start(fragment: Fragment, context: Context, previousPageData: String?) {
            val intent = Intent(context, PersonalInfoActivity::class.java)
            intent.putExtra("KEY_PREVIOUS_PAGE_DATA", previousPageData)
            fragment.startActivityForResult(intent, 10033)
        }
    }

    /**
     * Links each view model stream to its handler: upload state, uploaded avatar URL, update
     * result and fetched user info.
     */
    override fun createObserver() {
        mViewModel.uploadFinished().observe(this) {
            onLoadingChanged(it)
        }
        mViewModel.avatarUrl().observe(this) {
            onAvatarChanged(it)
        }
        mViewModel.updateResult().observe(this) {
            onUpdateResult(it)
        }
        mineViewModel.userInfoResult().observe(this) {
            onUserInfoResult(it)
        }
    }

    override fun initListener() {
        mBinding.ivBack.setOnClickListener(::onBackClick)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.setClick(ClickHandler())
        // 请求用户信息
        mineViewModel.fetchUserInfo()
        mBinding.etNickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
                // 在文本变化之前调用
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // 在文本改变时调用
            }

            // The counter shows the current length out of 12, so "abc" gives "3/12". Non-empty
            // text shows the clear icon and the highlighted save style; empty text hides the icon
            // and greys out save.
            override fun afterTextChanged(editable: Editable?) {
                // 在文本变化之后调用
                mBinding.tvCount.text = (editable.toString().length.toString() + "/12")
                if (editable.toString().isNotEmpty()) {
                    mBinding.ivClear.visibility = View.VISIBLE
                    mBinding.tvSave.setTextColor(getColor(R.color.white))
                    mBinding.tvSave.setBackgroundResource(R.drawable.rect_c8_main)
                } else {
                    mBinding.ivClear.visibility = View.INVISIBLE
                    mBinding.tvSave.setTextColor(getColor(R.color.txt_secondary))
                    mBinding.tvSave.setBackgroundResource(R.drawable.rect_c8_f6f7f7)
                }
            }
        })
        // Caps input at 12 characters, which matches the counter's denominator.
        mBinding.etNickname.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(12)))
        // 埋点
        setElementId(ConversionEntityUtils.buildElementId(EventPageProperties.pagePersonalInfoId(), EventPageProperties.pagePersonalInfoName()))
        setPageInfo(
            "", EventPageProperties.pagePersonalInfoId(), EventPageProperties.pagePersonalInfoName())
    }

    /**
     * Both the back button and a successful save come through here, so each exit returns result
     * 10034.
     */
    override fun onBackPressed() {
        setResult(10034)
        finish()
    }

    override fun onResume() {
        super.onResume()
        ThinkingDataUtils.trackPageView()
    }

    override fun getLayoutId(): Int =
            R.layout.activity_personal_info

    private fun onBackClick(view: View) {
        onBackPressed()
    }


    /**
     * True from uploadFinished closes the loading dialog opened at image selection. False, set
     * just before uploading, leaves it open.
     */
    private fun onLoadingChanged(show: Boolean) {
        if (show) {
            dismissLoading()
        }
    }

    /**
     * Shows the uploaded image at once and remembers its URL for the next save.
     */
    private fun onAvatarChanged(url: String) {
        loadImage(url, mBinding.ivAvatar)
        avatarUrl = url
    }

    private fun onUpdateResult(it: ResultState<UserInfoBean>) {
        this.parseState(it, { info ->
            CacheUtil.setAvatarUrl(avatarUrl)
            CacheUtil.setUserNickname(info.nickname)
            ToastUtils.showShort(R.string.set_success)
            onBackPressed()
        }, {
            ToastUtils.showShort(it.errorMsg)
        })
    }

    /**
     * Setting the nickname text fires the TextWatcher, so the counter and save button match the
     * loaded name.
     */
    private fun onUserInfoResult(state: ResultState<UserInfoBean>) {
        this.parseState(state, { result ->
            userInfo = result
            loadImage(result.avatar, mBinding.ivAvatar)
            mBinding.etNickname.setText(result.nickname ?: "")
            avatarUrl = result.avatar ?: ""
        }, { error ->
            ToastUtils.showShort(error.errorMsg)
        })
    }

    private val selectAvatarCallback =
        object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                // Only the first selected item is uploaded; a null or empty result does nothing.
                if (!result.isNullOrEmpty()) {
                    val selectImg = result[0]
                    imagePath = selectImg.getMediaPath()
                    fileName = selectImg.fileName
                    showLoading("")
                    // Reset to false before uploading so that the later true emission closes the
                    // loading dialog.
                    mViewModel.uploadFinished().setValue(false)
                    mViewModel.uploadAvatar(imagePath, fileName)
                }
            }

            override fun onCancel() {
            }
        }

    inner class ClickHandler {
        fun showPicChoiceDialog() {
            val dialogFragment = ChoicePicOrTakePhotoDialogFragment(this@PersonalInfoActivity, true)
            dialogFragment.setResultCallback(selectAvatarCallback)
            dialogFragment.setGravity(Gravity.BOTTOM)
            dialogFragment.show(supportFragmentManager, "choicePicDialog")
        }

        fun clearNickname() {
            mBinding.etNickname.setText("")
        }

        fun saveNickname() {
            // Only an empty field is rejected; a nickname of spaces passes this check.
            if (mBinding.etNickname.text.toString().isNullOrEmpty()) {
                ToastUtils.showShort(R.string.please_input_nickname)
                return
            }
            // Gender is resent unchanged from the fetched info. Without loaded info the tap does
            // nothing.
            userInfo?.let { mViewModel.updateUserInfo(it.gender, mBinding.etNickname.text.toString(), avatarUrl) }
        }
    }
}
