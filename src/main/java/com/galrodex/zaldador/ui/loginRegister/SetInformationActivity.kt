/*
 * The screen reads everything it needs from the intent and fills the form before any request runs.
 * It then fetches a random nickname (only when none came in) and the recommended avatars through
 * LoginViewModel. The save goes through AccountSettingViewModel instead. The stored login and the
 * move on to the recommended servers wait for that save's answer, so a failed save keeps the user
 * on this page with a toast.
 */
package com.galrodex.zaldador.ui.loginRegister

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.model.bean.LoginBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.util.ZHToastUtils
import com.galrodex.viewmodel.LoginViewModel
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.saveLoginInfo
import com.galrodex.zaldador.ui.mine.AccountSettingViewModel
import com.galrodex.zaldador.ui.server.RecommendServerActivity
import kotlinx.android.synthetic.main.activity_set_information.*

/**
 * A new account's profile: a nickname (typed, or a random one the backend offers), a gender and an
 * avatar picked from the recommended ones. After a WeChat or QQ login the platform's nickname, gender
 * (1 male, 2 female) and avatar come filled in. The profile is saved with PUT base_info, the login is
 * kept with it, and the recommended servers open.
 */
class SetInformationActivity : AppCompatActivity() {
    // Gives the random nickname and the recommended avatars.
    private val viewModel by lazy { ViewModelProvider(this)[LoginViewModel::class.java] }
    // Does the profile save; its updateResult() is what ends this screen.
    private val settingViewModel by lazy { ViewModelProvider(this)[AccountSettingViewModel::class.java] }
    // Set from the intent at the start of onCreate; the cast needs start() to have passed a
    // LoginBean.
    private lateinit var loginBean: LoginBean
    // The URL last shown by showAvatar; empty until one is set, and then sent as null so the save
    // leaves the avatar out.
    private var avatar = ""
    private val avatarAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_register_avatar) {
        override fun convert(holder: BaseViewHolder, item: String) {
            loadImage(item, holder.getView<ImageView>(R.id.iv_register_avatar))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_information)
        loginBean = intent.getSerializableExtra(KEY_LOGIN) as LoginBean
        val nickname = intent.getStringExtra(KEY_NICKNAME).orEmpty()
        et_nickname.setText(nickname)
        // Only the text "2" checks female; "1", "" or a missing extra all check male.
        rg_gender.check(if (intent.getStringExtra(KEY_GENDER) == "2") R.id.rb_female else R.id.rb_male)
        showAvatar(intent.getStringExtra(KEY_AVATAR).orEmpty())
        rv_avatar.layoutManager = GridLayoutManager(this, 4)
        rv_avatar.adapter = avatarAdapter
        // A tap on a recommended avatar replaces any avatar that came from the login platform.
        avatarAdapter.setOnItemClickListener { _, _, position -> showAvatar(avatarAdapter.getItem(position)) }
        tv_random_nickname.setOnClickListener { viewModel.getRandomNickname() }
        btn_done.setOnClickListener {
            val name = et_nickname.text.toString().trim()
            // A nickname that is blank after trimming is refused here. Otherwise the checked
            // button maps to 2 for female or 1 for male, and a blank avatar becomes null.
            if (name.isEmpty()) ZHToastUtils.showToast(R.string.please_input_nickname)
            else settingViewModel.updateUserInfo(if (rb_female.isChecked) 2 else 1, name, avatar.ifBlank { null })
        }
        viewModel.randomNicknameResult.observe(this) { state ->
            parseState(state, { et_nickname.setText(it.nickname) }, { ZHToastUtils.show(it.errorMsg) })
        }
        viewModel.registerAvatarsResult.observe(this) { state ->
            parseState(state, { avatarAdapter.setList(it.avatars) }, { ZHToastUtils.show(it.errorMsg) })
        }
        settingViewModel.updateResult().observe(this) { state ->
            parseState(state, {
                // The nickname, avatar and gender from the server's answer replace those in the
                // login before it is saved, so the stored login matches what was saved.
                loginBean.copy(nickname = it.nickname, avatar = it.avatar, gender = it.gender).saveLoginInfo()
                RecommendServerActivity.start(this)
                finish()
            }, { ZHToastUtils.show(it.errorMsg) })
        }
        // The literal text "null" counts as no nickname, as it does for the avatar in showAvatar.
        if (nickname.isBlank() || nickname == "null") viewModel.getRandomNickname()
        viewModel.getRegisterAvatars()
    }

    // Blank URLs and the text "null" are ignored, so the shown avatar and avatar stay as they
    // were.
    private fun showAvatar(url: String) {
        if (url.isBlank() || url == "null") return
        avatar = url
        loadImage(url, iv_avatar)
    }

    companion object {
        private const val KEY_LOGIN = "KEY_LOGIN"
        private const val KEY_NICKNAME = "KEY_NICKNAME"
        private const val KEY_GENDER = "KEY_GENDER"
        private const val KEY_AVATAR = "KEY_AVATAR"

        /**
         * LoginActivity calls this with "" for all three strings, which gives male, no avatar and
         * a random nickname.
         */
        fun start(context: Context, login: LoginBean, nickname: String, gender: String, avatar: String) {
            context.startActivity(
                Intent(context, SetInformationActivity::class.java)
                    .putExtra(KEY_LOGIN, login)
                    .putExtra(KEY_NICKNAME, nickname)
                    .putExtra(KEY_GENDER, gender)
                    .putExtra(KEY_AVATAR, avatar)
            )
        }
    }
}
