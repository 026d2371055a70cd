/*
 * Lets the user choose between two app modes, stored as 1 or 2 through CacheUtil. On opening, the
 * radio button for the stored mode is checked. Choosing a different mode saves it, then posts a
 * restart event and closes. Choosing the mode already stored just closes with no restart.
 */
package com.galrodex.zaldador.ui.mine.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityModeSwitchBinding
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

class ModeSwitchActivity : BaseActivity<BaseViewModel, ActivityModeSwitchBinding>() {
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, ModeSwitchActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.iv_title_back).setOnClickListener {
            onBackClick(it)
        }

        // The title text is set here, alongside the back-arrow listener, rather than in initView.
        findViewById<MediumTv>(R.id.tv_title_name).setText(R.string.mode_switch)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.setClickHandler(ClickHandler())
        // There is no else branch, so a stored mode other than 1 or 2 leaves neither radio button
        // checked.
        when(CacheUtil.getAppMode()) {
            1 -> {
                findViewById<RadioGroup>(R.id.rg_mode).check(R.id.rb_angel)
            }

            2 -> {
                findViewById<RadioGroup>(R.id.rg_mode).check(R.id.rb_dracula)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_mode_switch

    private fun switchMode(mode: Int) {
        // Re-selecting the current mode must not trigger a restart, so the screen simply closes.
        if (CacheUtil.getAppMode() == mode) {
            finish()
            return
        }
        CacheUtil.setAppMode(mode)
        // The mode is already saved before this point. The restart is posted 100 ms later on the
        // radio group's message queue.
        findViewById<RadioGroup>(R.id.rg_mode).postDelayed({
            restartApp()
        }, 100)
    }

    private fun restartApp() {
        // This screen only posts true on "BUS_KEY_RESTART_APP" and finishes. Any restart is left
        // to listeners of that key.
        LiveEventBus.get<Boolean>("BUS_KEY_RESTART_APP").post(true)
        finish()
    }

    fun onBackClick(view: View) {
        onBackPressed()
    }

    inner class ClickHandler {
        fun selectAngelMode() {
            switchMode(1)
        }

        fun selectDraculaMode() {
            switchMode(2)
        }
    }
}
