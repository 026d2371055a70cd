/*
 * Shows a screen for renaming a channel category: the caller opens it through start with a
 * category id and current name, which initData reads back from the intent extras and puts into the
 * text field. A text watcher keeps a character counter and the confirm button's colours in step
 * with the input. Tapping confirm passes the new name to the view model, and initObserver reacts
 * to editCategoryResult: on success it posts to the event bus and closes, on failure it shows the
 * error. Views are found once and then reused from a map cache.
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
import com.galrodex.zaldador.databinding.ActivityEditChannelCategoryBinding
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.imkit.utils.ClickUtils
import com.galrodex.mvvm.ext.parseState
import com.jeremyliao.liveeventbus.LiveEventBus

class EditChannelCategoryActivity :
    BaseActivity<ChannelViewModelV1, ActivityEditChannelCategoryBinding>() {

    companion object {
        var keyCategoryId: String = "KEY_CATEGORY_ID"
        var keyCategoryName: String = "KEY_CATEGORY_NAME"

        /**
         * Nothing is opened when categoryId is null, so the screen always has an id; a null name
         * only leaves the field empty.
         */
        fun start(context: Context, categoryId: String?, categoryName: String?) {
            if (categoryId != null) {
                context.startActivity(
                    Intent(context, EditChannelCategoryActivity::class.java)
                        .putExtra(keyCategoryId, categoryId)
                        .putExtra(keyCategoryName, categoryName)
                )
            }
        }
    }

    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    /**
     * The first call for an id runs findViewById and stores the view, and later calls return the
     * stored one. The cast is unchecked, so T must match the view type in the layout, or the
     * caller's assignment throws ClassCastException.
     */
    private fun <T : View> getCachedView(id: Int): T {
        return viewCache.getOrPut(id) {
            findViewById<T>(id)
        } as T
    }

    private var categoryId: String? = null
    private var categoryName: String? = null

    override fun initObserver() {
        // Success posts 6 under the BUS_SERVER_CHANNEL_CHANGE key before finishing, so listeners
        // on that key are told of the edit. Failure keeps the page open and shows only the error
        // message.
        mViewModel.editCategoryResult.observe(this) { resultState ->
            parseState(resultState, {
                // 广播频道变更事件后关闭页面
                LiveEventBus.get<Int>("BUS_SERVER_CHANNEL_CHANGE").post(6)
                finish()
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        }
    }

    override fun initView() {
        getCachedView<ImageView>(R.id.iv_title_back).setOnClickListener {
            finish()
        }
        getCachedView<MediumTv>(R.id.tv_title_name).setText(R.string.edit_category_name)
        getCachedView<Button>(R.id.btn_operate).run {
            visibility = View.VISIBLE
            setText(R.string.determine)
            setOnClickListener {
                submitCategoryName()
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        categoryId = intent.getStringExtra(keyCategoryId)
        categoryName = intent.getStringExtra(keyCategoryName)

        getCachedView<EditText>(R.id.et_category_name).run {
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

                // Typing "abc" sets the counter from the format string with 3 and switches the
                // button to the active style. Clearing the field gives 0 and the inactive style.
                override fun afterTextChanged(s: Editable?) {
                    (getCachedView<TextView>(R.id.tv_category_name_count)).text =
                        String.format(getString(R.string.channel_category_name_format), s?.length ?: 0)

                    setOperateButtonStyle((s?.length ?: 0) > 0)
                }
            })
            // The listener is attached before this call, so the prefilled name also runs
            // afterTextChanged and sets the first counter and button style.
            setText(categoryName ?: "")
        }
    }

    private fun submitCategoryName() {
        // Repeated taps that come too fast are dropped, keyed on the button id, to avoid sending
        // duplicate edit requests.
        if (ClickUtils.isFastDoubleClick(R.id.btn_operate)) {
            return
        }
        val categoryName = getCachedView<EditText>(R.id.et_category_name).text.toString()
        // isBlank also rejects whitespace-only input such as "   ", even though the watcher
        // already shows the button as active for any length above 0.
        if (categoryName.isBlank()) {
            ToastUtils.showShort(getString(R.string.please_input_channel_category_name))
            return
        }
        // If there is no id, the tap does nothing and no message is shown.
        categoryId?.let {
            mViewModel.editCategoryName(it, categoryName)
        }
    }

    /**
     * true gives main-colour text on the yellow capsule; false gives light text on the grey-blue
     * capsule.
     */
    private fun setOperateButtonStyle(isSelected: Boolean) {
        // 如果 isSelected 为 true，则改变按钮的背景和文本颜色
        if (isSelected) {
            getCachedView<Button>(R.id.btn_operate).setTextColor(getColor(R.color.txt_main))
            getCachedView<Button>(R.id.btn_operate).setBackgroundResource(R.drawable.capsule_yellow)
        } else {
            // 如果 isSelected 为 false，则恢复按钮的背景和文本颜色
            getCachedView<Button>(R.id.btn_operate).setTextColor(getColor(R.color.color_f3f5f8))
            getCachedView<Button>(R.id.btn_operate).setBackgroundResource(R.drawable.capsule_8594b0)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_channel_category
    }
}
