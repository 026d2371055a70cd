/*
 * Lets the user rename a server. initData fills the field from the intent extras and keeps the old
 * name in serverName as a baseline. The confirm button sends a different, non-blank name through
 * ServerViewModel. When that request succeeds, the new name goes back to the caller and the screen
 * closes; when it fails, the error is shown as a toast.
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
import com.galrodex.zaldador.databinding.ActivityEditServerNameBinding
import com.galrodex.zaldador.ui.server.ServerViewModel
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.state.ResultState
import kotlinx.android.synthetic.main.activity_edit_server_name.*

class EditServerNameActivity :
    BaseActivity<ServerViewModel, ActivityEditServerNameBinding>() {
    companion object

    private var serverId: String? = null
    private var serverName: String = ""
    override fun observeViewModel() {
        mViewModel.modifyServerNameResult().observe(this) { resultState ->
            observeResult(resultState)
        }
    }

    private fun observeResult(resultState: ResultState<Void>) {
        parseState(resultState, {
            ToastUtils.showShort(R.string.modify_success)
            val intent = Intent()
            // The returned name is read from the field at the moment the success arrives.
            intent.putExtra("KEY_SERVER_NAME", et_circle_name.text.toString())
            // result code for a changed server name
            setResult(10064, intent)
            finish()
        }, {
            ToastUtils.showShort(it.errorMsg)
        })
    }

    override fun initViews() {
        iv_title_back.setOnClickListener {
            onBackClick(it)
        }
        tv_title_name.setText(R.string.edit_server_name)
        tv_title_operate.visibility = View.VISIBLE
        tv_title_operate.setOnClickListener {
            onConfirmClick(it)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onConfirmClick(view: View) {
        // Blank input, including input of only spaces, shows a prompt and sends no request.
        if (et_circle_name.text.isNullOrBlank()) {
            ToastUtils.showShort(R.string.please_input_server_name)
            return
        }
        // The comparison is exact, so " abc" against "abc" counts as a change and is sent. An
        // unchanged name closes the screen without setting a result.
        if (et_circle_name.text.toString() == serverName) {
            finish()
            return
        }
        // If the intent carried no server id, nothing is sent and the screen stays open.
        serverId?.also {
            mViewModel.modifyServerName(it, et_circle_name.text.toString())
        }
    }

    override fun initData(bundle: Bundle?) {
        serverId = intent.getStringExtra("KEY_SERVER_ID")
        // A missing extra becomes "", so confirming without typing hits the blank check.
        serverName = intent.getStringExtra("KEY_SERVER_NAME") ?: ""
        et_circle_name.setText(serverName)
        // The counter shows the current length out of 40, for example "Alpha" gives "5/40". The
        // watcher below only refreshes this display on each edit.
        tv_text_count.text = "${serverName.length}/40"
        et_circle_name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                tv_text_count.text = "${p0.toString().length}/40"
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_server_name
    }
}
