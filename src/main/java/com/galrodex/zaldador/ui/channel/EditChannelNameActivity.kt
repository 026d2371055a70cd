/*
 * Shows a screen for renaming a channel: initData reads the channel id and current name from the
 * intent, prefills the field and sets a character counter. Tapping the title's operate text sends
 * the name to the view model only when it differs from the original. createObserver handles
 * editChannelNameResult: on success it returns the field's text to the caller and closes, and on
 * failure it shows the error. Views are looked up once and reused from a map cache.
 */
package com.galrodex.zaldador.ui.channel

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
import com.galrodex.zaldador.databinding.ActivityEditChannelNameBinding
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.mvvm.ext.parseState

class EditChannelNameActivity : BaseActivity<ChannelViewModelV1, ActivityEditChannelNameBinding>() {

    companion object {
        const val KEY_CHANNEL_ID = "KEY_CHANNEL_ID"
        const val KEY_CHANNEL_NAME = "KEY_CHANNEL_NAME"
        /**
         * This is passed to setResult in place of RESULT_OK, so the caller must compare against
         * this value to read KEY_CHANNEL_NAME.
         */
        const val RESULT_TO_CHANNEL_NAME = 10078
    }

    /**
     * A missing extra leaves an empty string rather than null, and an empty id is still sent if
     * the name changes.
     */
    private var channelId: String = ""
    private var channelName: String = ""
    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    private fun <T : View> getCachedView(id: Int): T {
        return viewCache.getOrPut(id) {
            findViewById<T>(id)
        } as T
    }

    override fun createObserver() {
        // The name returned to the caller is read from the field when the result arrives, not
        // stored when the request was sent.
        viewModel.editChannelNameResult.observe(this) { resultState ->
            parseState(resultState, {
                ToastUtils.showShort(R.string.modify_success)
                val intent = Intent()
                intent.putExtra(
                    KEY_CHANNEL_NAME,
                    getCachedView<EditText>(R.id.et_group_chat_name).text.toString())
                setResult(RESULT_TO_CHANNEL_NAME, intent)
                finish()
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_edit_channel_name
    }

    override fun initView() {
        getCachedView<ImageView>(R.id.iv_title_back).setOnClickListener {
            finish()
        }
        getCachedView<MediumTv>(R.id.tv_title_name).setText(R.string.edit_group_chat_name)
        getCachedView<TextView>(R.id.tv_title_operate).run {
            visibility = View.VISIBLE
            setOnClickListener {
                val groupChatName =
                    getCachedView<EditText>(R.id.et_group_chat_name).text.toString()
                // Whitespace-only input is rejected with a toast and the screen stays open.
                if (groupChatName.isBlank()) {
                    ToastUtils.showShort(R.string.please_input_channel_name)
                } else {
                    // The comparison is exact, so "Team" and "Team " count as different and
                    // trigger a request; an identical name just closes with no result set.
                    if ((getCachedView<EditText>(R.id.et_group_chat_name).text.toString()) != channelName) {
                        viewModel.editChannelName(channelId, (getCachedView<EditText>(R.id.et_group_chat_name)).text.toString())
                    } else {
                        finish()
                    }
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        channelId = intent.getStringExtra(KEY_CHANNEL_ID) ?: ""
        channelName = intent.getStringExtra(KEY_CHANNEL_NAME) ?: ""
        getCachedView<EditText>(R.id.et_group_chat_name).setText(channelName)
        // The counter is set here because the watcher is attached only afterwards and does not run
        // for the prefilled name.
        getCachedView<TextView>(R.id.tv_text_count).setText(getString(R.string.channel_name_format, channelName.length))
        getCachedView<EditText>(R.id.et_group_chat_name).run {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // After edits, the counter switches to a literal "n/15" string, for example "4/15"
                // for four characters, instead of the resource format used at start.
                override fun afterTextChanged(s: Editable?) {
                    getCachedView<TextView>(R.id.tv_text_count)
                        .setText("${s.toString().length}/15")
                }
            })
        }
    }
}
