/*
 * Collects feedback text and a contact entry, submits them through MineViewModel, and closes on
 * success. initData binds the view model to the layout, so the feedback text is read from
 * mViewModel.feedbackContent, while the contact is read straight from its EditText at click time.
 * createObserver routes feedbackResult to handleSubmitResult. On success it shows a toast and
 * finishes; otherwise it shows the error message and leaves the form open for another try.
 */
package com.galrodex.zaldador.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityFeedbackBinding
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.state.ResultState
import com.galrodex.viewmodel.MineViewModel

class FeedbackActivity : BaseActivity<MineViewModel, ActivityFeedbackBinding>() {

    companion object {
        /**
         * Convenience launcher that needs no extras, so any Context can open the screen.
         */
        fun start(context: Context) {
            val intent = Intent(context, FeedbackActivity::class.java)
            context.startActivity(intent)
        }
    }

    private fun handleSubmitResult(result: ResultState<Void>) {
        parseState(
            result,
            {
                ToastUtils.showShort(R.string.submit_success)
                finish()
            },
            {
                ToastUtils.showShort(it.errorMsg)
            }
        )
    }

    override fun createObserver() {
        mViewModel.feedbackResult.observe(this, Observer {
            handleSubmitResult(it)
        })
    }

    private fun onBackClick(view: View) {
        finish()
    }

    override fun initView() {
        findViewById<ImageView>(R.id.iv_title_back).setOnClickListener {
            onBackClick(it)
        }
        findViewById<MediumTv>(R.id.tv_title_name).setText(R.string.feedback)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The binding must hold the view model before submit reads feedbackContent;
        // executePendingBindings applies it now instead of waiting for the next frame.
        mBinding.setViewModel(mViewModel)
        mBinding.executePendingBindings()
        findViewById<View>(R.id.tv_submit).setOnClickListener { ClickHandler().submitFeedback() }
    }

    override fun getLayoutId(): Int = R.layout.activity_feedback

    inner class ClickHandler {

        fun submitFeedback() {

            // Both values are passed as they stand; this method makes no empty check on either
            // one.
            mViewModel.submitFeedback(mViewModel.feedbackContent.get(), findViewById<EditText>(R.id.et_contact).text.toString())
        }

    }
}
