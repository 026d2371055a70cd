/*
 * Collects the fields for a new channel in a server and submits them through the view model's
 * createChannel. The private fields hold the form's state. The radio groups, the link-type views
 * and the identity picker's result write to them, and createChannel reads them all when the user
 * submits. The submit button's colours are recomputed from the channel type, name and link
 * whenever one of them changes. The observed result does three things on success: it posts 1 on
 * the BUS_SERVER_CHANNEL_CHANGE bus, toasts and closes the screen. On failure it only toasts the
 * error message.
 */
package com.galrodex.zaldador.ui.channel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityCreateChannelBinding
import com.galrodex.zaldador.ext.hideSoftKeyboard
import com.galrodex.zaldador.widget.ClearEditText
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.imkit.utils.ClickUtils
import com.galrodex.model.bean.ChannelType
import com.galrodex.model.bean.CreateChannelResult
import com.galrodex.model.bean.IdentityGroup
import com.galrodex.model.bean.ViewMode
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.mvvm.state.ResultState
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager

class CreateChannelActivity : BaseActivity<ChannelViewModelV1, ActivityCreateChannelBinding>() {

    /**
     * Both ids are read from the launching intent in initEvents. With a null serverId,
     * createChannel sends nothing and shows no message.
     */
    private var serverId: String? = null
    private var categoryId: String? = null
    private var channelType: Int = ChannelType.TEXT.type
    private var viewMode: Int = ViewMode.ALL_CAN_SEE.type
    /**
     * The mini-program link view sets this to 1 and the link URL view sets it to 2. It is sent
     * with every create request, text channels included.
     */
    private var linkType: Int = 1
    /**
     * Filled from the picker's result in onActivityResult and handed back to WhoCanSeeActivity, so
     * earlier choices come along. Only entries with is_select reach the request.
     */
    private var identityGroups = ArrayList<IdentityGroup>()

    override fun createObserver() {
        mViewModel.createChannelResult.observe(this) { onCreateResult(it) }
    }

    /**
     * parseState runs the first lambda on success and the second on error. On error the screen
     * stays open for another try.
     */
    private fun onCreateResult(state: ResultState<CreateChannelResult>) {
        parseState(state, {
            // Tells listeners on this key that a server's channel list changed, before the screen
            // closes.
            LiveEventBus.get<Int>("BUS_SERVER_CHANNEL_CHANGE").post(1)
            ToastUtils.showShort(getString(R.string.create_success))
            finish()
        }, {
            ToastUtils.showShort(it.errorMessage)
        })
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onCreateClick(view: View) {
        createChannel()
    }

    private fun onContentClick(view: View) {
        hideSoftKeyboard()
    }

    private fun onLinkChannelClick(view: View) {
        // Tapping the label only checks the radio button; the state change itself happens in
        // onChannelCategoryChanged through the group's listener.
        findViewById<RadioGroup>(R.id.rg_channel_category).check(R.id.rb_link_channel)
    }

    /**
     * Keeps channelType and the link block's visibility in step with the checked button. The
     * button colour is refreshed afterwards, since the link field only counts for link channels.
     */
    private fun onChannelCategoryChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.rb_text_channel -> {
                channelType = ChannelType.TEXT.type
                findViewById<LinearLayout>(R.id.ll_link_layout).isVisible = false
            }
            R.id.rb_link_channel -> {
                channelType = ChannelType.LINK.type
                findViewById<LinearLayout>(R.id.ll_link_layout).isVisible = true
            }
        }
        updateSubmitButton()
    }

    private fun onViewModeChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.rb_all_can_view -> {
                viewMode = ViewMode.ALL_CAN_SEE.type
            }
            // Choosing this option opens the viewer picker at once; its result arrives in
            // onActivityResult.
            R.id.rb_sb_can_view -> {
                viewMode = ViewMode.SOME_CAN_SEE.type
                WhoCanSeeActivity.startForResult(
                    this@CreateChannelActivity,
                    serverId, "", viewMode, identityGroups
                )
            }
        }
    }

    /**
     * Opens the picker on every tap of the option, including when it is already checked, where the
     * group's change listener would not fire.
     */
    private fun onSelectViewersClick(view: View) {
        WhoCanSeeActivity.startForResult(this, serverId, "", ViewMode.SOME_CAN_SEE.type, identityGroups)
    }

    private fun onClearLinkClick(view: View) {
        findViewById<EditText>(R.id.et_link).setText(null)
    }

    /**
     * Changes the name field's hint along with linkType. The two views are toggled so that only
     * one of them shows as selected.
     */
    private fun onLinkTypeClick(view: View) {
        mDatabind.miniProgramLinkView.setViewSelected(true)
        mDatabind.linkUrlView.setViewSelected(false)
        mDatabind.channelNameEdit.hint = getString(R.string.input_channel_link_hint)
        linkType = 1
    }

    private fun onAppLinkTypeClick(view: View) {
        mDatabind.miniProgramLinkView.setViewSelected(false)
        mDatabind.linkUrlView.setViewSelected(true)
        mDatabind.channelNameEdit.hint = getString(R.string.input_channel_app_link_hint)
        linkType = 2
    }

    private fun onTextChannelClick(view: View) {
        findViewById<RadioGroup>(R.id.rg_channel_category).check(R.id.rb_text_channel)
    }

    private fun createChannel() {
        // A tap that ClickUtils reports as a fast repeat for this button's id is dropped.
        if (ClickUtils.isFastDoubleClick(R.id.btn_operate)) {
            return
        }
        val channelName = findViewById<ClearEditText>(R.id.et_channel_name).text.toString()
        // Blank names such as three spaces are rejected here, even though updateSubmitButton shows
        // the button as active for them because it only tests for emptiness.
        if (channelName.isBlank()) {
            ToastUtils.showShort(getString(R.string.please_input_channel_name))
            return
        }

        // Only a link channel sends the link, trimmed as it is checked; a text channel sends an
        // empty one.
        val linkUrl = if (channelType == ChannelType.LINK.type) {
            findViewById<EditText>(R.id.et_link).text.toString().trim()
        } else {
            ""
        }
        if (channelType == ChannelType.LINK.type) {
            // Tests the raw text for blankness first, then tests the trimmed text with
            // FaceManager.isHyperLinks. Input of only spaces fails the first test, so the second
            // test always sees non-empty text.
            if (findViewById<EditText>(R.id.et_link).text.toString().isBlank()) {
                ToastUtils.showShort(getString(R.string.please_input_channel_link_empty_tips))
                return
            }
            if (!FaceManager.isHyperLinks(findViewById<EditText>(R.id.et_link).text.trim())) {
                ToastUtils.showShort(getString(R.string.please_input_channel_link_matcher_tips))
                return
            }
        }

        serverId?.let {
            // Stays null if collecting the selected group ids fails
            var identityGroupIds: Array<String>? = null
            // Example: of groups A (is_select), B (is_add only) and C (is_select), the ids of A
            // and C are sent.
            runCatching {
                identityGroupIds =
                    identityGroups.filter { group -> group.is_select }
                        .map { group -> group.group_id }.toTypedArray()
            }
            mViewModel.createChannel(
                it, channelName, channelType,
                linkUrl, viewMode, categoryId, identityGroupIds,
                linkType
            )
        }
    }

    /**
     * Only the colours change: the button stays clickable in both states, and createChannel
     * repeats the checks. A text channel needs a non-empty name, and a link channel needs both a
     * name and a link. Any other type is shown as off. Example: name "news" with an empty link in
     * link mode gives the off colours.
     */
    private fun updateSubmitButton() {
        val enabled: Boolean = if (channelType == ChannelType.TEXT.type) {
            !TextUtils.isEmpty(findViewById<ClearEditText>(R.id.et_channel_name).text.toString())
        } else if (channelType == ChannelType.LINK.type) {
            !(TextUtils.isEmpty(findViewById<ClearEditText>(R.id.et_channel_name).text.toString())
                    || TextUtils.isEmpty(findViewById<EditText>(R.id.et_link).text.toString()))
        } else {
            false
        }

        val btnOperate = findViewById<Button>(R.id.btn_operate)
        if (enabled) {
            btnOperate.setTextColor(getColor(R.color.txt_main))
            btnOperate.setBackgroundResource(R.drawable.rect_c8_ffdd2f)
        } else {
            btnOperate.setTextColor(getColor(R.color.color_f3f5f8))
            btnOperate.setBackgroundResource(R.drawable.rect_c8_4d8594b0)
        }
    }

    override fun initView() {
        findViewById<ImageView>(R.id.iv_title_back).setOnClickListener { view ->
            onBackClick(view)
        }
        findViewById<MediumTv>(R.id.tv_title_name).setText(R.string.create_channel)

        // Calling updateSubmitButton here gives the button its initial colours; with all fields
        // empty it looks off.
        findViewById<Button>(R.id.btn_operate).apply {
            isVisible = true
            setText(R.string.create)
            updateSubmitButton()
            setOnClickListener { view ->
                onCreateClick(view)
            }
        }
        // Tapping the empty area of the form hides the soft keyboard.
        findViewById<LinearLayout>(R.id.ll_content_layout).setOnClickListener { view ->
            onContentClick(view)
        }
    }

    override fun initEvents(savedInstanceState: Bundle?) {
        serverId = intent.getStringExtra(serverIdKey)
        categoryId = intent.getStringExtra(categoryIdKey)

        findViewById<ClearEditText>(R.id.et_channel_name).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as 0 characters, and the length is formatted into
                // channel_name_format for the counter.
                val size = s?.length ?: 0
                findViewById<TextView>(R.id.tv_channel_name_count).text = String.format(
                    getString(R.string.channel_name_format),
                    size
                )
                // Refreshes the button because the name's emptiness decides its colours for both
                // channel types.
                updateSubmitButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        })
        findViewById<EditText>(R.id.et_link).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The link only affects the colours while channelType is LINK, but the refresh
                // runs for every edit.
                updateSubmitButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        })
        findViewById<RadioGroup>(R.id.rg_channel_category).setOnCheckedChangeListener { group, checkedId ->
            onChannelCategoryChanged(group, checkedId)
        }
        findViewById<RadioGroup>(R.id.rg_who_can_view).setOnCheckedChangeListener { group, checkedId ->
            onViewModeChanged(group, checkedId)
        }
        mDatabind.sbCanViewRadio.setOnClickListener { view ->
            onSelectViewersClick(view)
        }
        findViewById<TextView>(R.id.tv_clear).setOnClickListener { view ->
            onClearLinkClick(view)
        }
        mDatabind.miniProgramLinkView.setOnClickListener { view ->
            onLinkTypeClick(view)
        }
        mDatabind.linkUrlView.setOnClickListener { view ->
            onAppLinkTypeClick(view)
        }
        findViewById<TextView>(R.id.tv_text_channel).setOnClickListener { view ->
            onTextChannelClick(view)
        }
        findViewById<TextView>(R.id.tv_link_channel).setOnClickListener { view ->
            onLinkChannelClick(view)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on request code 1 with RESULT_OK and non-null data. Any other result leaves
        // the current selection as it was.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            // runCatching catches any exception thrown while reading or casting the extra, so a
            // bad payload does not crash the screen.
            runCatching {
                data.getSerializableExtra(AddIdentityGroupActivity.selectedDataKey)?.let { groups ->
                    identityGroups.clear()
                    identityGroups.addAll(groups as ArrayList<IdentityGroup>)
                    // Counts groups marked is_add or is_select. With one of each among three
                    // groups the label shows 2, while createChannel sends only the is_select one.
                    val number = identityGroups.filter { it.is_add || it.is_select }.size
                    mDatabind.txtIdentitySelected.visible()
                    mDatabind.txtIdentitySelected.text = getString(R.string.identity_groups, "$number")
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_create_channel
    }

    companion object {
        /**
         * Exposed through the getters so that callers build intents with the same keys that start
         * and initEvents use.
         */
        private var serverIdKey = "KEY_SERVER_ID"
        private var categoryIdKey = "KEY_CATEGORY_ID"

        fun getCategoryIdKey(): String {
            return categoryIdKey
        }

        fun getServerIdKey(): String {
            return serverIdKey
        }

        /**
         * Does nothing when serverId is null. categoryId is put as it is, so a null value reads
         * back as null in initEvents.
         */
        fun start(context: Context, serverId: String?, categoryId: String? = null) {
            serverId?.let {
                val intent = Intent(context, CreateChannelActivity::class.java)
                context.startActivity(
                    intent.putExtra(getServerIdKey(), it)
                        .putExtra(getCategoryIdKey(), categoryId)
                )
            }
        }
    }
}
