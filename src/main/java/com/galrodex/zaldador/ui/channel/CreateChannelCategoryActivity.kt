/*
 * Lets the user create a channel category under a server. The server id comes in as an intent
 * extra, and the create button sends it to the view model along with the typed name. As the name
 * changes, the text watcher set up in initData updates a character count and the button's colors.
 * submitCategory drops quick repeat taps and blank names. In initObserver, a successful result
 * posts 5 on the "BUS_SERVER_CHANNEL_CHANGE" bus and closes the screen; a failure shows the error
 * message instead. Views are looked up through getCachedView and kept in viewCache.
 */
package com.galrodex.zaldador.ui.channel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityCreateChannelCategoryBinding
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.imkit.utils.ClickUtils
import com.galrodex.mvvm.ext.parseState
import com.jeremyliao.liveeventbus.LiveEventBus

class CreateChannelCategoryActivity : BaseActivity<ChannelViewModelV1, ActivityCreateChannelCategoryBinding>() {
    companion object {
        val serverIdKey = "KEY_SERVER_ID"

        /**
         * When serverId is null nothing is started, so this screen is opened only with a server
         * id.
         */
        fun start(context: Context, serverId: String?) {
            serverId?.let {
                context.startActivity(
                    Intent(context, CreateChannelCategoryActivity::class.java).putExtra(serverIdKey, it)
                )
            }
        }
    }

    private var serverId: String? = null

    /**
     * Keyed by view id; only views that were found are stored, so a missing id is searched for
     * again on every call.
     */
    private val viewCache = mutableMapOf<Int, View>()

    override fun initObserver() {
        mViewModel.createChannelCategoryResult.observe(this) {
            parseState(it, { result ->
                LiveEventBus.get<Int>("BUS_SERVER_CHANNEL_CHANGE").post(5)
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
        (getCachedView(R.id.tv_title_name) as MediumTv).setText(R.string.create_channel_category)
        (getCachedView(R.id.btn_operate) as Button).let {
            it.visibility = View.VISIBLE
            it.setText(R.string.create)
            // The button starts in the inactive colors because the field is empty, but it stays
            // clickable, which is why submitCategory checks for a blank name again.
            updateSubmitButton(false)
            it.setOnClickListener {
                submitCategory()
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // If this extra is missing, serverId stays null and submitCategory sends nothing.
        serverId = intent.getStringExtra(serverIdKey)
        (getCachedView(R.id.et_category_name) as EditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Null text counts as 0. For example, typing "ab" gives 2, which fills the count
                // format and makes the button active; deleting back to empty gives 0 and the
                // inactive colors.
                val count = s?.length ?: 0
                (getCachedView(R.id.tv_category_name_count) as TextView).text =
                    String.format(getString(R.string.channel_category_name_format), count)
                // Colors go by length alone, so a name of only spaces looks active even though
                // submitCategory will reject it.
                updateSubmitButton(count > 0)
            }
        })
    }

    override fun getLayoutId(): Int = R.layout.activity_create_channel_category

    private fun updateSubmitButton(isActive: Boolean) {
        (getCachedView(R.id.btn_operate) as Button).let {
            if (isActive) {
                it.setTextColor(getColor(R.color.txt_main))
                it.setBackgroundResource(R.drawable.capsule_yellow)
            } else {
                it.setTextColor(getColor(R.color.color_f3f5f8))
                it.setBackgroundResource(R.drawable.capsule_8594b0)
            }
        }
    }

    private fun submitCategory() {
        // Taps that the click helper flags as too fast after the last one are dropped before any
        // check or request.
        if (ClickUtils.isFastDoubleClick(R.id.btn_operate)) {
            return
        }
        val categoryName = (getCachedView(R.id.et_category_name) as EditText).text.toString()
        // A name such as "   " passes the watcher's length check but fails here, so the user sees
        // a toast instead of a request.
        if (categoryName.isBlank()) {
            ToastUtils.showShort(getString(R.string.please_input_channel_category_name))
            return
        }
        // Without a server id the tap ends here with no request and no message.
        serverId?.let {
            mViewModel.createChannelCategory(it, categoryName)
        }
    }

    // Looks a view up once and keeps it for later calls
    private fun getCachedView(id: Int): View? {
        var view = viewCache[id]
        if (null == view) {
            view = findViewById(id)
            // An id not found in the layout is not cached and yields null.
            if (null == view) return null
            viewCache[id] = view
        }
        return view
    }
}
