/*
 * Edits the user's nickname, starting from the user info passed in the launching intent. A live
 * counter tracks the typed length. The title-bar action checks the text against a pattern and
 * sends a change request only when the nickname differs. On success, the new name is cached and
 * returned to the caller under "NICKNAME" with result code 10038.
 */
package com.galrodex.zaldador.ui.mine

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityEditNicknameBinding
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.UserInfoBean
import com.galrodex.mvvm.ext.parseState
import kotlinx.android.synthetic.main.activity_edit_nickname.*

/**
 * 修改昵称
 */
class EditNicknameActivity : BaseActivity<AccountSettingViewModel, ActivityEditNicknameBinding>() {

    // Read from the intent in initData and holds the original nickname, which the submit action
    // compares against.
    private var userInfo: UserInfoBean? = null

    override fun observeData() {
        // 更新个人信息的结果
        viewModel.getModifyNicknameResult().observe(this) { result ->
            parseState(result, {
                // 修改成功
                ToastUtils.showShort(R.string.modify_success)
                // The value returned and cached is whatever the field holds when the result
                // arrives.
                val intent = Intent()
                intent.putExtra("NICKNAME", etNickname.text.toString())
                CacheUtil.setUserNickname(etNickname.text.toString())
                setResult(10038, intent)
                finish()
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        }
    }

    override fun initView() {
        ivTitleBack.setOnClickListener { finish() }
        tvTitleName.setText(R.string.edit_nickname)
        tvTitleOperate.visibility = View.VISIBLE
        tvTitleOperate.setOnClickListener {
            if (!RegexUtils.isMatch("^[0-9A-Za-z\\u4e00-\\u9fa5]{2,15}$", etNickname.text)) {
                // 昵称不符合规范
                ToastUtils.showShort(R.string.input_nickname_hint)
                return@setOnClickListener
            }
            // An unchanged nickname closes the screen without a request, and a null original
            // nickname means any valid text is sent.
            if (etNickname.text.toString() != userInfo?.nickname) {
                viewModel.modifyNickname(etNickname.text.toString())
            } else {
                finish()
            }
        }
    }

    override fun initData(bundle: Bundle?) {
        userInfo = intent.getSerializableExtra("USER_INFO") as UserInfoBean
        etNickname.setText(userInfo?.nickname)
        // The counter's 15 matches the pattern's upper bound, so "Tom" shows "3/15". The counter
        // only displays the length, and the limit is checked on submit.
        tvTextCount.text = "${userInfo?.nickname?.length ?: 0}/15"
        etNickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(p0: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Only this callback does any work, and it recounts the full text after each edit.
            override fun afterTextChanged(editable: Editable?) {
                tvTextCount.text = "${editable.toString().length}/15"
            }
        })
    }

    override fun getLayoutId(): Int = R.layout.activity_edit_nickname
}
