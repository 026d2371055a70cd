/*
 * Lets the user edit a server's overview text. initData loads the old text into the field and
 * keeps it in serverOverview. The confirm button sends changed text through ServerViewModel, and
 * the observed result either returns the text to the caller and closes the screen or shows the
 * error. There is no blank check, so an empty overview can be submitted.
 */
package com.galrodex.zaldador.ui.server.manager

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityEditServerOverviewBinding
import com.galrodex.zaldador.ui.server.ServerViewModel
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.state.ResultState
import kotlinx.android.synthetic.main.activity_edit_server_overview.*

class EditServerOverviewActivity : BaseActivity<ServerViewModel, ActivityEditServerOverviewBinding>() {
    companion object

    private var serverId: String? = null
    private var serverOverview: String = ""
    override fun observeViewModel() {
        // Each result emitted while this activity is active goes to observeResult.
        mViewModel.modifyServerOverviewResult().observe(this) { resultState ->
            observeResult(resultState)
        }
    }

    private fun observeResult(resultState: ResultState<Void>) {
        parseState(resultState, {
            ToastUtils.showShort(R.string.modify_success)
            val intent = Intent()
            // The returned overview is read from the field when the success arrives, not when it
            // was sent.
            intent.putExtra("KEY_SERVER_OVERVIEW", et_overview.text.toString())
            // result code for a changed server overview
            setResult(10066, intent)
            finish()
        }, {
            ToastUtils.showShort(it.errorMsg)
        })
    }

    override fun initViews() {
        iv_title_back.setOnClickListener {
            onBackClick(it)
        }
        tv_title_name.setText(R.string.edit_server_overview)
        tv_title_operate.visibility = View.VISIBLE
        tv_title_operate.setOnClickListener {
            onConfirmClick(it)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onConfirmClick(view: View) {
        // The comparison is exact, so adding only a trailing space still sends a request.
        // Unchanged text closes the screen with no result set.
        if (et_overview.text.toString() == serverOverview) {
            finish()
            return
        }
        // A null server id means no request is made and the screen stays open.
        serverId?.also {
            mViewModel.modifyServerOverview(it, et_overview.text.toString())
        }
    }

    override fun initData(bundle: Bundle?) {
        serverId = intent.getStringExtra("KEY_SERVER_ID")
        serverOverview = intent.getStringExtra("KEY_SERVER_OVERVIEW") ?: ""
        et_overview.setText(serverOverview)
        // The counter shows length out of 200, for example 12 characters gives "12/200". It is
        // only display text and is updated after each edit.
        tv_text_count.text = "${serverOverview.length}/200"
        et_overview.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                tv_text_count.text = "${p0.toString().length}/200"
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_server_overview
    }
}
