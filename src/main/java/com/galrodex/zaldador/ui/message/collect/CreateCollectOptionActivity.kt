/*
 * Screen for creating a collection with a title, between two and ten option rows, an on/off switch
 * and a deadline. initData reads the group ids from the launching intent, seeds two option rows
 * and the default deadline, then wires the click listeners. The title watcher, the deadline picker
 * and each option row's empty-state callback all feed updateSubmitButton, which enables submit
 * only when every field is filled. On submit, non-blank options are trimmed and checked for
 * duplicates before the view model is asked to create the collection, and createObserver closes
 * the screen once that request succeeds.
 */
package com.galrodex.zaldador.ui.message.collect

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.core.view.children

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityCreateCollectOptionBinding
import com.galrodex.zaldador.ext.hideSoftKeyboard
import com.galrodex.zaldador.ui.message.CollectOptionViewModel
import com.galrodex.zaldador.widget.AndroidBug5497Workaround
import com.galrodex.zaldador.widget.CreateCollectOptionItem
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.util.ZHToastUtils
import com.gyf.immersionbar.ImmersionBar

import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * 创建收集
 */
class CreateCollectOptionActivity : BaseActivity<CollectOptionViewModel, ActivityCreateCollectOptionBinding>() {
    /**
     * Bounds on the option container's child count: delete refuses at or below the minimum, and
     * add refuses at or above the maximum.
     */
    private val minOptionCount = 2
    private val maxOptionCount = 10

    private var switchChecked = false
    private var groupId: String? = null
    private var mysGroupId: String? = null
    private var timePicker: TimePickerView? = null
    /**
     * Deadline in whole seconds since the epoch, set by initData and replaced by each picker
     * selection.
     */
    private var deadline: Long? = null

    /**
     * Last known blankness of the title; it starts true to match the empty field.
     */
    private var titleEmpty: Boolean = true

    private val titleTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        // Refreshes the submit button only when the title flips between blank and non-blank, not
        // on every keystroke.
        override fun afterTextChanged(s: Editable?) {
            val isEmpty = s.isNullOrBlank()
            if (isEmpty != titleEmpty) {
                titleEmpty = isEmpty
                updateSubmitButton()
            }
        }
    }

    override fun createObserver() {
        // On success, shows a toast and closes the screen; other states are left to parseState's
        // default handling.
        viewModel.createResult().observe(this) { resultState ->
            parseState(resultState, {
                ZHToastUtils.showShort(R.string.create_success)
                finish()
            })
        }
    }

    override fun initView() {
        mDatabind.titleBar.setBackgroundResource(R.color.white)
        mDatabind.titleBar.findViewById<View>(R.id.left_back).setOnClickListener {
            finish()
        }
        mDatabind.titleBar.findViewById<TextView>(R.id.title_name).text = getString(R.string.create_new_collect_option)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string, so both ids are non-null from here on.
        groupId = intent.getStringExtra("KEY_GROUP_ID") ?: ""
        mysGroupId = intent.getStringExtra("KEY_MYS_GROUP_ID") ?: ""
        initImmersionBar()
        initView()
        setSwitch(false)

        // Seeds the container up to the minimum, so two empty option rows exist before the user
        // types.
        while (mDatabind.llOptionContainer.childCount < minOptionCount) {
            addOptionItem()
        }

        mDatabind.etTitle.requestFocus()
        mDatabind.etTitle.addTextChangedListener(titleTextWatcher)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            resources.getFont(R.font.alibabapuhuiti_medium)?.let { newFont ->
                mDatabind.etTitle.typeface = newFont
            }
        }

        // The label and the stored seconds both come from defaultDeadline, e.g. tomorrow at 23:30
        // shown as "yyyy.MM.dd 23:30", with that instant's milliseconds divided by 1000.
        mDatabind.tvDeadline.text = SimpleDateFormat("yyyy.MM.dd HH:mm").format(defaultDeadline().time)
        deadline = defaultDeadline().time.time / 1000

        bindClickListeners()
        AndroidBug5497Workaround.attach(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_create_collect_option
    }

    /**
     * Turns zero-based positions into a one-based comma list, e.g. [1, 3] gives "2,4"; null or
     * empty input gives "".
     */
    private fun formatIndexes(duplicate: List<Int>?): String {
        var result = ""
        if (!duplicate.isNullOrEmpty()) {
            duplicate.iterator().forEach {
                val index = it + 1
                result = if (result.isEmpty()) {
                    "$index"
                } else {
                    "$result,$index"
                }
            }
        }
        return result
    }

    /**
     * Always tomorrow at 23:30:00.000 in the default time zone, whatever the current time of day.
     */
    private fun defaultDeadline(): Calendar {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 30)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar
    }

    /**
     * Keeps container order, skips blank rows and children that are not option items, and returns
     * the text untrimmed.
     */
    private fun collectOptions(): ArrayList<String> {
        val options = arrayListOf<String>()
        mDatabind.llOptionContainer.children.forEach { view ->
            (view as? CreateCollectOptionItem)?.getOptionContent()?.let { content ->
                if (content.isNotBlank()) {
                    options.add(content)
                }
            }
        }
        return options
    }

    /**
     * A child that is not an option item counts as empty too, because the safe cast yields null
     * and null is blank.
     */
    private fun updateSubmitButton() {
        val titleBlank = mDatabind.etTitle.text.isNullOrBlank()
        var hasEmpty = false
        mDatabind.llOptionContainer.children.iterator().forEach { view ->
            hasEmpty = hasEmpty || (view as? CreateCollectOptionItem)?.getOptionContent().isNullOrBlank()
        }
        if (!hasEmpty && !titleBlank && !mDatabind.tvDeadline.text.isNullOrBlank()) {
            mDatabind.tvSubmit.isEnabled = true
            mDatabind.tvSubmit.setTextColor(getColor(R.color.white))
            mDatabind.tvSubmit.setBackgroundResource(R.drawable.rect_c12_main)
        } else {
            mDatabind.tvSubmit.isEnabled = false
            mDatabind.tvSubmit.setTextColor(getColor(R.color.txt_secondary))
            mDatabind.tvSubmit.setBackgroundResource(R.drawable.rect_c12_dededf)
        }
    }

    private fun initImmersionBar() {
        // 配置沉浸式状态栏
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .keyboardEnable(true)
            .navigationBarColor(R.color.white)
            .statusBarColor(R.color.white)
            .init()
    }

    private fun bindClickListeners() {
        mDatabind.tvAddOption.setOnClickListener {
            // Adding is allowed while fewer than ten rows exist, so the container never exceeds
            // ten.
            if (mDatabind.llOptionContainer.childCount < maxOptionCount) {
                addOptionItem()
            } else {
                ZHToastUtils.showShort(R.string.option_at_most_tips)
            }
        }

        mDatabind.ivSwitch.setOnClickListener {
            setSwitch(!switchChecked)
        }

        mDatabind.tvDeadline.setOnClickListener {
            hideSoftKeyboard()
            if (timePicker == null) {
                // The picker is built once and reused; its callback stores the chosen time in
                // seconds, updates the label and rechecks the submit button.
                timePicker = TimePickerBuilder(this) { date, _ ->
                    deadline = date.time / 1000 // 毫秒转换为秒
                    mDatabind.tvDeadline.text = SimpleDateFormat("yyyy.MM.dd HH:mm").format(date)
                    updateSubmitButton()
                }.setDate(defaultDeadline()).setType(booleanArrayOf(true, true, true, true, true, false)).build()
            }
            timePicker?.show()
        }

        mDatabind.tvSubmit.setOnClickListener {
            val options = collectOptions()
            // Trimming before the check makes " a" and "a" count as duplicates; the positions
            // reported are within the non-blank list, not the visible rows.
            val newOptions = options.map { it.trim() }
            val set = newOptions.toSet()
            if (newOptions.size != set.size) {
                val findDuplicate = getString(
                    R.string.duplicates_option_rewrite, formatIndexes(findDuplicateIndexes(newOptions))
                )
                ZHToastUtils.showLong(findDuplicate)
                return@setOnClickListener
            }
            // The deadline is sent as its seconds value converted to a string, and the switch
            // state is sent as the raw boolean.
            viewModel.createCollectOption(
                mDatabind.etTitle.text.toString(), switchChecked, deadline.toString(), ArrayList(newOptions), groupId, mysGroupId
            )
        }
    }

    private fun setSwitch(isSelect: Boolean) {
        switchChecked = isSelect
        mDatabind.ivSwitch.setImageResource(if (isSelect) R.drawable.ic_switch_checked else R.drawable.ic_switch_normal)
    }

    private fun addOptionItem() {
        val optionItem = CreateCollectOptionItem(this)
        optionItem.setCreateOptionListener(object : CreateCollectOptionItem.CreateOptionListener {
            override fun onDeleteOption(item: CreateCollectOptionItem) {
                // 检查选项数量
                if (mDatabind.llOptionContainer.childCount <= minOptionCount) {
                    ZHToastUtils.showShort(R.string.option_at_least_tips)
                    return
                }
                // 检查 item 是否存在
                val isAttached = mDatabind.llOptionContainer.indexOfChild(item) != -1
                if (isAttached) {
                    mDatabind.llOptionContainer.removeView(item)
                    updateSubmitButton()
                }
            }

            override fun onEmptyChanged(isEmpty: Boolean) {
                updateSubmitButton()
            }

        })
        // Each new row is appended at the bottom and takes input focus.
        mDatabind.llOptionContainer.addView(optionItem)
        optionItem.focusInput()
    }

    // 查找重复字符串的索引
    private fun findDuplicateIndexes(list: List<String>): List<Int> {
        // 使用 groupBy 方法将列表中相同的元素归为一组，形成一个字典
        val grouped = list.groupBy { it }
        // 然后将字典转换为包含元素出现次数的字典
        val countMap = grouped.mapValues { it.value.size }
        // 过滤出出现次数大于1的元素，即重复的字符串
        val duplicates = countMap.filterKeys { list.toSet().contains(it) }.filter { it.value > 1 }

        // Example: ["a","b","a","c","b"] has two values that occur twice, so a gives 0 and 2 and b
        // gives 1 and 4; sorted, this is [0,1,2,4], which formatIndexes shows as "1,2,3,5".
        val indexes = arrayListOf<Int>()
        duplicates.forEach { (key, _) ->
            indexes.addAll(list.withIndex().filter { it.value == key }.map { it.index })
        }
        return indexes.sorted()
    }

    companion object {
        /**
         * Both ids are passed as extras even when null; with a null activity the intent is built
         * but nothing is started.
         */
        fun start(activity: Activity?, groupId: String?, mysGroupId: String?) {
            val intent = Intent(activity, CreateCollectOptionActivity::class.java)
            intent.putExtra("KEY_GROUP_ID", groupId)
            intent.putExtra("KEY_MYS_GROUP_ID", mysGroupId)
            activity?.startActivity(intent)
        }
    }

}
