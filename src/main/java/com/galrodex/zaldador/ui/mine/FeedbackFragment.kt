/*
 * Lets the user send feedback. The layout binds the feedback text to the view model, and submit
 * sends it together with the contact field through the view model. The outcome comes back through
 * feedbackResult: success shows a toast and leaves the page, while failure shows the error message
 * and keeps the page open with the input intact.
 */
package com.galrodex.zaldador.ui.mine

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.ActivityFeedbackBinding
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.mvvm.ext.parseState
import com.galrodex.viewmodel.MineViewModel

class FeedbackFragment : BaseFragment<MineViewModel, ActivityFeedbackBinding>() {

    override fun observeData() {
        viewModel.feedbackResult.observe(this) { state ->
            parseState(state, {
                ToastUtils.showShort(R.string.submit_success)
                // The page closes only after a success, so a failed submit keeps what was typed.
                navigateBack()
            }, {
                // On failure the page stays open, so the user can edit and submit again.
                ToastUtils.showShort(it.errorMsg)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Gives the layout access to the view model, including feedbackContent, which submit reads.
        binding.setViewModel(viewModel)
        binding.setClickHandler(ClickHandler())
        binding.titleBar.findViewById<View>(R.id.iv_navigation_back).setOnClickListener {
            onBackClick(it)
        }
        binding.titleBar.findViewById<TextView>(R.id.tv_navigation_title).text = getString(R.string.feedback)

        val conversionEntityUtils = ConversionEntityUtils
        // Uses the same two keys as the screen-view event below, so both describe this screen the
        // same way.
        setPageEntity(
            conversionEntityUtils.gainPageProperties(
                EventPageProperties.MINE,
                EventPageProperties.MINE_FEEDBACK
            )
        )
        trackViewScreen(
            "",
            EventPageProperties.MINE,
            EventPageProperties.MINE_FEEDBACK
        )
    }

    private fun onBackClick(view: View) {
        navigateBack()
    }

    inner class ClickHandler {
        fun submit() {
            // Sends the current text and contact as they are. No empty-text check is made here.
            viewModel.submitFeedback(
                viewModel.feedbackContent.get(),
                binding.contactEditText.text.toString()
            )
        }
    }

    override fun getLayoutId() = R.layout.activity_feedback
}
