/*
 * Lets the user edit a signature passed in under "REQ_SIGNATURE", shows a live character counter,
 * and sends the edit to AccountSettingViewModel only when it differs from the starting text.
 * initData must run first so that signature holds the value onSubmitClick compares against.
 * createObserver routes modifySignatureResult to handleModifyResult, which on success returns the
 * text with result code 10040 and closes the screen. initView wires the title bar's back and
 * operate views.
 */
package com.galrodex.zaldador.ui.mine

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityEditSignatureBinding
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.state.ResultState

class EditSignatureActivity : BaseActivity<AccountSettingViewModel, ActivityEditSignatureBinding>() {

    /**
     * Starting text from the launching intent; a submit with unchanged text is compared against it
     * so no request is sent.
     */
    private var signature: String = ""

    companion object

    private fun handleModifyResult(result: ResultState<*>) {
        // The success branch reads the EditText again rather than reusing the value that was sent,
        // so the caller gets whatever the field holds when the result arrives.
        parseState(
            result,
            {
                ToastUtils.showShort(R.string.modify_success)
                val intent = Intent()
                intent.putExtra("RES_SIGNATURE", findViewById<EditText>(R.id.et_signature).text.toString())
                // 10040 is the result code this screen returns on success, and the new text
                // travels under "RES_SIGNATURE".
                setResult(10040, intent)
                finish()
            },
            {
                ToastUtils.showShort(it.errorMsg)
            }
        )
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onSubmitClick(view: View) {
        // Equal text, including both being empty, closes the screen with no request and no result
        // set.
        if (findViewById<EditText>(R.id.et_signature).text.toString() != signature) {
            mViewModel.modifySignature(findViewById<EditText>(R.id.et_signature).text.toString())
        } else {
            finish()
        }
    }

    override fun createObserver() {
        super.createObserver()
        // super.createObserver runs first, so any observers the base class registers are added
        // before this one.
        mViewModel.modifySignatureResult.observe(this) {
            handleModifyResult(it)
        }
    }

    override fun initView() {
        findViewById<ImageView>(R.id.iv_title_back).setOnClickListener {
            onBackClick(it)
        }
        findViewById<MediumTv>(R.id.tv_title_name).setText(R.string.edit_signature)
        findViewById<TextView>(R.id.tv_title_operate).setVisibility(View.VISIBLE)
        findViewById<TextView>(R.id.tv_title_operate).setOnClickListener {
            onSubmitClick(it)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra falls back to an empty string, so the counter starts at "0/200".
        signature = intent.getStringExtra("REQ_SIGNATURE") ?: ""
        findViewById<EditText>(R.id.et_signature).setText(signature)
        findViewById<TextView>(R.id.tv_text_count).text = "${signature.length}/200"
        findViewById<EditText>(R.id.et_signature).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The counter is rebuilt from the full text on every change, so typing "hello"
                // into an empty field shows "5/200"; the 200 here is only label text.
                findViewById<TextView>(R.id.tv_text_count).text = "${s.toString().length}/200"
            }

        })
    }

    override fun getLayoutId(): Int = R.layout.activity_edit_signature
}
