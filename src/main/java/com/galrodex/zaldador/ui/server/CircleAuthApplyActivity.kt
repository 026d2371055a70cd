/*
 * Collects an application description for the circle whose id arrives in the launching intent,
 * rejects blank input, and passes the text with that id to the view model's applyCircleAuth.
 * initView wires the title bar's back button and its submit button. initData reads the id and
 * observes createCircleResult: on success it shows a toast and closes the screen, and otherwise it
 * shows the error message.
 */
package com.galrodex.zaldador.ui.server

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityCircleAuthApplyBinding
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.mvvm.ext.parseState

class CircleAuthApplyActivity : BaseActivity<CircleViewModel, ActivityCircleAuthApplyBinding>() {

    private lateinit var mCircleId: String

    override fun getLayoutId(): Int {
        return R.layout.activity_circle_auth_apply
    }

    override fun initView() {
        findViewById<ImageView>(R.id.iv_title_back).setOnClickListener { ClickHandler().cancel() }
        findViewById<MediumTv>(R.id.tv_title_name).setText(R.string.circle_auth_apply_title)
        findViewById<Button>(R.id.btn_operate).apply {
            setText(R.string.submit)
            visibility = View.VISIBLE
        }.setOnClickListener { ClickHandler().submit() }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string, so the lateinit field is set before submit
        // reads it.
        mCircleId = intent.getStringExtra(CIRCLE_ID_KEY) ?: ""
        mDatabind.setClickHandler(ClickHandler())
        mViewModel.createCircleResult.observe(this) {
            parseState(it, {
                ToastUtils.showShort(R.string.commit_success)
                finish()
            }, {
                ToastUtils.showShort(it.msg)
            })
        }
    }

    inner class ClickHandler {
        fun cancel() {
            finish()
        }

        fun submit() {
            val applyDes = findViewById<EditText>(R.id.et_circle_auth_des).text.toString()
            // Text made only of whitespace counts as empty, so nothing is sent and a toast is
            // shown instead.
            if (applyDes.isNullOrBlank()) {
                ToastUtils.showShort("申请内容不能为空")
                return
            }
            mViewModel.applyCircleAuth(mCircleId, applyDes)
        }
    }

    companion object {
        /**
         * JvmField exposes the key to Java code as a plain static field rather than through a
         * companion getter.
         */
        @JvmField
        var CIRCLE_ID_KEY = "KEY_CIRCLE_ID"
    }
}
