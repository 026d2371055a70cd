/*
 * Shows a placeholder screen when no chat is open. Taps go through a bound click handler, which
 * posts index 0 on a LiveEventBus key so whoever observes that key can switch content.
 */
package com.galrodex.zaldador.ui.server.centerPanel

import android.os.Bundle
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentNoChatDefaultBinding
import com.galrodex.zaldador.ext.createEmptyView
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

class NoChatDefaultFragment : BaseFragment<BaseViewModel, FragmentNoChatDefaultBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_no_chat_default
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.setClickHandler(ClickHandler())
        // The empty view is built with a null parent and added to contentLayout by hand. It sits
        // 160 dp from the top, with its tip text 8 dp under the image.
        binding.llContentLayout.addView(
            createEmptyView(
                layoutInflater,
                null,
                imageRes = R.drawable.ic_empty_common,
                textRes = R.string.chat_empty,
                marginTop = 160f,
                textMarginTop = 8f
            )
        )
    }

    inner class ClickHandler {
        fun onTitleIconClick() {
            // Every subscriber to this key receives 0. The fragment does not know or check who
            // listens.
            LiveEventBus.get<Int>("BUS_KEY_CIRCLE_CONTENT_SWITCH_INDEX").post(0)
        }
    }

    companion object {
        fun newInstance() = NoChatDefaultFragment()
    }
}
