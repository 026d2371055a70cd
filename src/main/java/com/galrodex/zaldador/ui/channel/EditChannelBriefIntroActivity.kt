/*
 * Lets the user edit a channel's overview text. The channel id and current overview arrive as
 * intent extras and are shown in the edit field, with a counter of the text length over
 * OVERVIEW_MAX_SIZE. Tapping the title-bar action sends the text to the view model only if it
 * differs from the starting overview; otherwise it just closes. On success, the observer returns
 * the field's text under KEY_CHANNEL_OVERVIEW with result code 10080 and closes; on failure it
 * shows the error message.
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
import com.galrodex.zaldador.databinding.ActivityEditChannelBriefIntroBinding
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.mvvm.ext.parseState

class EditChannelBriefIntroActivity : BaseActivity<ChannelViewModelV1, ActivityEditChannelBriefIntroBinding>() {
    companion object {
        const val KEY_CHANNEL_ID = "KEY_CHANNEL_ID"
        const val KEY_CHANNEL_OVERVIEW = "KEY_CHANNEL_OVERVIEW"
        /**
         * Appears only as the denominator of the counter; for example, 45 characters shows
         * "45/200".
         */
        const val OVERVIEW_MAX_SIZE = 200
    }

    /**
     * Values are declared nullable, but only views that were found are ever stored.
     */
    private val viewCache = mutableMapOf<Int, View?>()
    private var channelId = ""
    /**
     * The starting text, kept so a tap can tell whether anything changed.
     */
    private var overview = ""

    override fun initObserver() {
        mViewModel.modifyChannelOverviewResult.observe(this) {
            parseState(it, { data ->
                ToastUtils.showShort(R.string.modify_success)
                val intent = Intent()
                // The text is read from the field when the result arrives, not taken from the
                // value that was sent.
                intent.putExtra(KEY_CHANNEL_OVERVIEW, (getCachedView(R.id.et_overview) as EditText).text.toString())
                // The calling screen receives 10080 as the result code, with the new overview in
                // the intent.
                setResult(10080, intent)
                finish()
            }, { error ->
                ToastUtils.showShort(error.errorMsg)
            })
        }
    }

    override fun initView() {
        (getCachedView(R.id.iv_title_back) as ImageView).setOnClickListener {
            finish()
        }
        (getCachedView(R.id.tv_title_name) as MediumTv).setText(R.string.edit_group_chat_overview)
        (getCachedView(R.id.tv_title_operate) as TextView).let {
            it.visibility = View.VISIBLE
            it.setOnClickListener { view ->
                if ((getCachedView(R.id.et_overview) as EditText).text.toString() != overview) {
                    mViewModel.modifyChannelOverview(channelId, (getCachedView(R.id.et_overview) as EditText).text.toString())
                } else {
                    finish()
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Missing extras become empty strings, so an empty overview shows "0/200".
        channelId = intent.getStringExtra(KEY_CHANNEL_ID) ?: ""
        overview = intent.getStringExtra(KEY_CHANNEL_OVERVIEW) ?: ""
        (getCachedView(R.id.et_overview) as EditText).setText(overview)
        (getCachedView(R.id.tv_text_count) as TextView).text =
            "${overview.length}/${OVERVIEW_MAX_SIZE}"
        (getCachedView(R.id.et_overview) as EditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,
                                           after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                (getCachedView(R.id.tv_text_count) as TextView).text =
                    "${s.toString().length}/${OVERVIEW_MAX_SIZE}"
            }

        })
    }

    override fun getLayoutId(): Int = R.layout.activity_edit_channel_brief_intro

    // Looks a view up once and keeps it for later calls
    private fun getCachedView(id: Int): View? {
        var view = viewCache[id]
        if (null == view) {
            view = findViewById(id)
            // An id not in the layout returns null and is not cached.
            if (null == view) return null
            viewCache[id] = view
        }
        return view
    }
}
