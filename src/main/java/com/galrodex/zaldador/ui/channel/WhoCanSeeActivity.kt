/*
 * Lets the user choose whether a channel is visible to everyone or only to selected identity
 * groups and members; for circle channels the same screen chooses who may post. With a non-empty
 * channelId it loads the current setting through the view model, deletes identity groups on the
 * server straight away, and saves the view mode on back press only if something changed. With a
 * null or empty channelId it edits an in-memory list of identity groups and returns that list as
 * the activity result. The view model's four LiveData results and an event-bus refresh flow back
 * into the shared identityGroups list. Every notifyDataSetChanged on that list also sets the
 * changed flag.
 */
package com.galrodex.zaldador.ui.channel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityWhoCanSeeBinding
import com.galrodex.zaldador.ui.server.CircleChannelManager
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.model.bean.AddIdentityGroupsBean
import com.galrodex.model.bean.IdentityGroup
import com.galrodex.model.bean.ServerMember
import com.galrodex.model.bean.ViewMode
import com.galrodex.model.bean.WhoCanSeeBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.hide
import com.galrodex.mvvm.state.ResultState
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * The view model does the network work; this activity keeps the selection state and chooses
 * between the server mode and the local mode.
 */
class WhoCanSeeActivity : BaseActivity<ChannelViewModelV1, ActivityWhoCanSeeBinding>() {
    /**
     * Intent extra names shared by the start helpers and initData; renaming one breaks reading
     * what the helpers wrote.
     */
    companion object {
        var serverIdKey: String = "KEY_SERVER_ID"
        var channelIdKey: String = "KEY_CHANNEL_ID"
        var viewModeKey: String = "KEY_VIEW_MODE"
        var selectedDataKey: String = "KEY_SELECTED_DATA"
        var fromCircleChannelKey: String = "KEY_FROM_CIRCLE_CHANNEL"
        /**
         * Opens the screen in server mode; it returns without doing anything when either id is
         * null, and no selected-group list is passed.
         */
        fun start(
            from: Context,
            serverId: String?,
            channelId: String?,
            viewMode: Int?,
            isFromCircleChannel: Boolean = false
        ) {
            if (serverId == null || channelId == null) return
            val intent = Intent(from, WhoCanSeeActivity::class.java)
            intent.putExtra(serverIdKey, serverId)
            intent.putExtra(channelIdKey, channelId)
            intent.putExtra(viewModeKey, viewMode)
            intent.putExtra(fromCircleChannelKey, isFromCircleChannel)
            from.startActivity(intent)
        }

        /**
         * Starts the screen expecting a result, with request code 1; isFromCircleChannel is not
         * passed, so the new screen reads it as false.
         */
        fun startForResult(
            from: Activity,
            serverId: String?,
            channelId: String?,
            viewMode: Int?,
            selectedData: java.util.ArrayList<IdentityGroup>?
        ) {
            if (serverId == null || channelId == null) return
            val intent = Intent(from, WhoCanSeeActivity::class.java)
            intent.putExtra(serverIdKey, serverId)
            intent.putExtra(channelIdKey, channelId)
            intent.putExtra(viewModeKey, viewMode)
            intent.putExtra(selectedDataKey, selectedData)
            from.startActivityForResult(intent,1)
        }
    }
    private var serverId: String? = null
    /**
     * Null or empty selects local mode throughout the class: groups are edited in memory and
     * returned on back instead of being saved remotely.
     */
    private var channelId: String? = null
    /**
     * Set only by identityGroupObserver; combined with viewMode it decides in onBackPressed
     * whether a save request is needed.
     */
    private var changed = false
    private var isFromCircleChannel = false
    /**
     * Groups handed in through the intent, used in local mode instead of loading the server's
     * list.
     */
    private var initialIdentityGroups: java.util.ArrayList<IdentityGroup>? = null
    /**
     * Bound to the layout through mDatabind.handler, so the layout's click bindings call these
     * methods.
     */
    inner class ClickHandler {
        /**
         * In local mode the current list is passed along so the picker can send back an edited
         * copy, which onActivityResult reads; in server mode the picker works on the channel
         * directly and a later bus event triggers a reload.
         */
        fun onAddIdentityGroup() {
            if (channelId.isNullOrEmpty()) {
                AddIdentityGroupActivity.startForResult(this@WhoCanSeeActivity, serverId,channelId,identityGroups)
                return
            }

            AddIdentityGroupActivity.start(this@WhoCanSeeActivity, serverId,channelId,isFromCircleChannel)
        }

        fun showStayTuned() {
            ToastUtils.showShort(R.string.stay_tuned_for_features)
        }
    }
    fun onBackClick(v: View) {
        onBackPressed()
    }
    /**
     * Listener for the radio group; checking a button in code also runs it, which is how initData
     * applies the starting mode.
     */
    fun onCategoryChecked(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.rb_all_can_see -> {
                viewMode = ViewMode.ALL_CAN_SEE.type
                findViewById<LinearLayout>(R.id.ll_add_layout).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_selected_identity_group_layout).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_selected_member_layout).visibility = View.GONE
            }
            R.id.rb_some_can_see -> {
                viewMode = ViewMode.SOME_CAN_SEE.type
                findViewById<LinearLayout>(R.id.ll_add_layout).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_selected_identity_group_layout).visibility = View.VISIBLE
                // Local mode: with no groups passed in, the server's group list is requested with
                // "-1" in place of a channel id; otherwise the passed-in groups are appended and
                // shown.
                if (channelId.isNullOrEmpty()) {
                    if (initialIdentityGroups.isNullOrEmpty()) {
                        viewModel.loadIdentityGroups(serverId ?: "", "-1",isFromCircleChannel)
                        return
                    }
                    identityGroups.addAll(initialIdentityGroups!!)
                    identityGroupAdapter.notifyDataSetChanged()
                    return
                }
                // Server mode reloads the channel's current visibility setting each time "some can
                // see" is chosen.
                viewModel.loadWhoCanSee(channelId!!, isFromCircleChannel)
            }
        }
    }
    /**
     * The label is separate from the radio button, so tapping it checks the button, which then
     * runs onCategoryChecked.
     */
    fun onAllCanSeeClick(v: View) {
        findViewById<RadioButton>(R.id.rb_all_can_see).isChecked = true
    }
    fun onSomeCanSeeClick(v: View) {
        findViewById<RadioButton>(R.id.rb_some_can_see).isChecked = true
    }
    /**
     * Reloads only for a true event, and only when a channel id exists.
     */
    private fun onRefreshIdentityGroups(data: Boolean) {
        if (data) {
            channelId?.let { viewModel.loadWhoCanSee(it,isFromCircleChannel)}
        }
    }
    /**
     * Child-click router for the identity group rows; the view id picks the action, position
     * indexes identityGroups.
     */
    private fun onIdentityGroupItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.rb_item_select->{
                identityGroupAdapter.selectItem(position)
            }
            R.id.ll_item_root->{
                identityGroupAdapter.rootSelector.toggle()
            }
            R.id.ll_item_del->{
                // Local mode keeps the row and clears its selection, then counts rows that are
                // added or selected. Example: A is_add, B is_select, C neither; deleting B gives a
                // count of 1.
                if (channelId.isNullOrEmpty()) {
                    identityGroups[position].is_select = false
                    val newData = mutableListOf<IdentityGroup>()
                    identityGroups.forEach {
                        if (it.is_add || it.is_select) {
                            newData.add(it)
                        }
                    }
                    showSelectedIdentityGroupCount(newData.size)
                    identityGroupAdapter.notifyDataSetChanged()
                    return
                }
                // Server mode sends the delete request and removes the row at once, without
                // waiting for the reply; onDeleteState only shows errors.
                identityGroups.getOrNull(position)?.let {
                    channelId?.let { it1 -> viewModel.deleteIdentityGroups(it1, arrayOf(it.group_id),isFromCircleChannel) }
                }
                // notifyItemRemoved reaches the observer's onItemRangeRemoved, not onChanged, so
                // this removal does not set changed.
                identityGroups.removeAt(position)
                identityGroupAdapter.notifyItemRemoved(position)
                showSelectedIdentityGroupCount(identityGroups.size)
            }
        }
    }
    /**
     * Member rows use the same child view ids as the group rows, with the same select and toggle
     * handling.
     */
    private fun onMemberItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.rb_item_select->{
                memberAdapter.selectItem(position)
            }
            R.id.ll_item_root->{
                memberAdapter.rootSelector.toggle()
            }
            R.id.ll_item_del->{
                ToastUtils.showShort("delete")
            }
        }
    }
    /**
     * All four observers are bound to this activity's lifecycle, so results arriving after
     * destruction are not delivered.
     */
    override fun createObserver() {
        viewModel.whoCanSeeResult.observe(this, Observer(this::onWhoCanSeeState))
        viewModel.saveResult.observe(this, Observer(this::onSaveState))
        viewModel.deleteResult.observe(this, Observer(this::onDeleteState))
        viewModel.addGroupsResult.observe(this, Observer(this::onAddGroupsState))
    }

    /**
     * The title shows the posting wording for circle channels and the visibility wording
     * otherwise.
     */
    override fun initView() {
        findViewById<ImageView>(R.id.iv_title_back).setOnClickListener(this::onBackClick)
        val titleName = findViewById<MediumTv>(R.id.tv_title_name)
        titleName.text = if (isFromCircleChannel) getString(R.string.who_can_post)  else getString(R.string.channel_who_can_see_title)
    }

    /**
     * Current choice, updated by onCategoryChecked and sent by saveWhoCanSee.
     */
    private var viewMode: Int = ViewMode.ALL_CAN_SEE.type
    /**
     * Mode at launch; onBackPressed compares it with viewMode to skip a save when nothing changed.
     */
    private var originalViewMode: Int = ViewMode.ALL_CAN_SEE.type
    override fun initData(savedInstanceState: Bundle?) {
        // The refresh event is registered before anything else so no event is missed.
        observeRefreshEvent()
        mDatabind.handler = ClickHandler()
        serverId = intent.getStringExtra(serverIdKey)
        channelId = intent.getStringExtra(channelIdKey)
        viewMode = intent.getIntExtra(viewModeKey, ViewMode.ALL_CAN_SEE.type)
        isFromCircleChannel = intent.getBooleanExtra(fromCircleChannelKey, false)
        originalViewMode = viewMode
        // The list is read under AddIdentityGroupActivity's key, the same key used when the result
        // is returned in onBackPressed.
        val data = intent.getSerializableExtra(AddIdentityGroupActivity.selectedDataKey)
        data?.let {
            // The cast is unchecked for the element type; runCatching only absorbs a value that is
            // not an ArrayList, leaving initialIdentityGroups null.
            runCatching {
                initialIdentityGroups = it as java.util.ArrayList<IdentityGroup>
            }
        }
        val category = findViewById<RadioGroup>(R.id.rg_who_can_see_category)
        category.setOnCheckedChangeListener(this::onCategoryChecked)
        findViewById<TextView>(R.id.tv_all_can_see).setOnClickListener(this::onAllCanSeeClick)
        findViewById<TextView>(R.id.tv_some_can_see).setOnClickListener(this::onSomeCanSeeClick)
        // Adapters must be attached before a radio button is checked, because the check listener
        // updates identityGroupAdapter.
        setupIdentityGroupList()
        setupMemberList()
        // 初始化 RadioButton 状态
        if (ViewMode.ALL_CAN_SEE.type == viewMode) {
            findViewById<RadioButton>(R.id.rb_all_can_see).isChecked = true
        } else if (ViewMode.SOME_CAN_SEE.type == viewMode) {
            findViewById<RadioButton>(R.id.rb_some_can_see).isChecked = true
        }
        // Local mode hides the view-type section and switches the group adapter to add mode.
        if (channelId.isNullOrEmpty()) {
            mDatabind.llViewType.hide()
            identityGroupAdapter.setAddMode(true)
        }
        // Circle channels relabel the options as posting permissions.
        if (isFromCircleChannel) {
            mDatabind.thirdOption.text = getString(R.string.all_member_can_release)
            mDatabind.fourthOption.text = getString(R.string.designated_members_can_release)
        }
    }
    /**
     * Count shown in the selected-groups heading; callers decide what to count (whole list, or
     * only added and selected rows).
     */
    fun showSelectedIdentityGroupCount(count: Int) {
        findViewById<TextView>(R.id.tv_selected_identity_group_title).text = "已选身份组（${count}个）"
    }
    /**
     * Lifecycle-bound subscription to the refresh broadcast, handled by onRefreshIdentityGroups.
     */
    private fun observeRefreshEvent() {
        LiveEventBus.get("BUS_ADD_IDENTITY_GROUP_REFRESH", Boolean::class.java)
            .observe(this,this::onRefreshIdentityGroups)
    }

    /**
     * An empty or null group list only resets the heading to 0 and leaves the current rows; a
     * non-empty list replaces them, and the notify sets changed.
     */
    fun showWhoCanSeeData(data: WhoCanSeeBean) {
        val identityGroupList = data.identity_groups
        if (!identityGroupList.isNullOrEmpty() && identityGroupList.size > 0) {
            identityGroups.clear()
            showSelectedIdentityGroupCount(identityGroupList.size)
            identityGroups.addAll(identityGroupList)
            identityGroupAdapter.notifyDataSetChanged()
        } else showSelectedIdentityGroupCount(0)
        // Members are replaced only when the list is non-empty; otherwise the members and their
        // heading stay as they were.
        val memberList = data.members
        if (!memberList.isNullOrEmpty() && memberList.size > 0) {
            serverMembers.clear()
            findViewById<TextView>(R.id.tv_selected_member_title).text = "已选成员（${memberList.size}个）"
            serverMembers.addAll(memberList)
            memberAdapter.notifyDataSetChanged()
        }
    }
    /**
     * Handles the picker's reply in local mode: the returned list replaces identityGroups
     * entirely.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == RESULT_OK) {
            data?.let {
                runCatching {
                    val list = it.getSerializableExtra(AddIdentityGroupActivity.selectedDataKey)
                    list?.let {
                        identityGroups.clear()
                        identityGroups.addAll(list as java.util.ArrayList<IdentityGroup>)
                        // Only added or selected rows count; returned rows [is_add, neither,
                        // is_select] give 2.
                        val newData = mutableListOf<IdentityGroup>()
                        identityGroups.forEach {
                            if (it.is_add || it.is_select) {
                                newData.add(it)
                            }
                        }
                        showSelectedIdentityGroupCount(newData.size)
                        identityGroupAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }
    /**
     * Local mode always returns the whole list, selected or not, as RESULT_OK and closes.
     */
    override fun onBackPressed() {
        if (channelId.isNullOrEmpty()) {
            val intent = Intent()
            intent.putExtra(AddIdentityGroupActivity.selectedDataKey, identityGroups)
            setResult(RESULT_OK, intent)
            finish()
            return
        }

        // Closes without a request only when the mode is unchanged and the list never saw
        // notifyDataSetChanged.
        if (originalViewMode == viewMode && !changed) {
            finish()
            return
        }
        // Does not finish here; onSaveState closes the screen when the save succeeds or fails.
        channelId?.let { viewModel.saveWhoCanSee(it, viewMode,isFromCircleChannel) }
    }
    /**
     * Removes the observer registered in setupIdentityGroupList before the base teardown.
     */
    override fun onDestroy() {
        identityGroupAdapter.unregisterAdapterDataObserver(identityGroupObserver)
        super.onDestroy()
    }
    /**
     * Backing list passed to identityGroupAdapter; every edit must be followed by a notify call so
     * the adapter matches it.
     */
    private var identityGroups: ArrayList<IdentityGroup> = ArrayList()
    private var identityGroupAdapter = SelectedIdentityGroupAdapter(identityGroups)
    private fun setupIdentityGroupList() {
        findViewById<RecyclerView>(R.id.rv_group_identity).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rv_group_identity).adapter = identityGroupAdapter
        identityGroupAdapter.registerAdapterDataObserver(identityGroupObserver)
        // serverId must be present in the release-mode map, or the !! throws while the screen is
        // being built.
        val map = GApp.getReleaseModeMap()
        identityGroupAdapter.setReleaseMode(map[serverId]!!)
        identityGroupAdapter.addChildClickViewIds(R.id.ll_item_del, R.id.ll_item_root, R.id.rb_item_select)
        identityGroupAdapter.setOnItemChildClickListener { adapter, view, position -> onIdentityGroupItemClick(adapter, view, position) }
    }
    /**
     * Backing list of memberAdapter, replaced only by showWhoCanSeeData.
     */
    private var serverMembers: ArrayList<ServerMember> = ArrayList()
    private var memberAdapter = SelectedServerMemberAdapter(serverMembers)
    private fun setupMemberList() {
        findViewById<RecyclerView>(R.id.rv_member_list).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rv_member_list).adapter = memberAdapter
        memberAdapter.addChildClickViewIds(R.id.ll_item_del, R.id.ll_item_root, R.id.rb_item_select)
        memberAdapter.setOnItemChildClickListener { adapter, view, position -> onMemberItemClick(adapter, view, position) }
    }
    /**
     * Counts every full refresh of the group list as an edit, including refreshes that only show
     * loaded data.
     */
    private val identityGroupObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            changed = true
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_who_can_see
    }
    /**
     * Shows the loaded setting on success and toasts the error message on failure.
     */
    private fun onWhoCanSeeState(it: ResultState<WhoCanSeeBean>) {
        parseState(
            it,
            {
                showWhoCanSeeData(it)
            },
            {
                ToastUtils.showShort(it.errorMsg)
            }
        )
    }
    /**
     * Both outcomes finish the screen, so a failed save still closes it after the toast.
     */
    private fun onSaveState(it: ResultState<Void>) {
        parseState(it, {
            if (isFromCircleChannel) {
                val value = CircleChannelManager.channelData.value
                if (value != null) {
                    // On success for a circle channel, the matching entry in the shared channel
                    // data gets the new release mode and the data is posted again so observers
                    // refresh; any exception is dropped and the screen still closes.
                    try {
                        val channel = value.channel_list?.firstOrNull {
                            it.circle_channel_id == channelId
                        }
                        channel?.release_mode =viewMode
                        CircleChannelManager.channelData.postValue(value)
                    } catch (e: Throwable) {

                    }
                }
            }
            finish()
        }, {
            finish()
            ToastUtils.showShort(it.errorMsg)
        })
    }
    /**
     * Success needs no work because the row was already removed; only failures are reported.
     */
    private fun onDeleteState(it: ResultState<Void>) {
        parseState(it, {
        }, {
            ToastUtils.showShort(it.errorMsg)
        })
    }
    /**
     * Marks groups with order 1 or 2 as added, shows how many were marked, then replaces the list
     * with all groups. Orders [1, 2, 3] give is_add true, true, false and a count of 2. An empty
     * result only sets the count to 0.
     */
    private fun onAddGroupsState(it: ResultState<AddIdentityGroupsBean>) {
        parseState(it, {
            val identityGroupList = it.identity_groups
            if (!identityGroupList.isNullOrEmpty()) {
                identityGroups.clear()
                identityGroupList.forEach {
                    it.is_add = it.order == 1 || it.order == 2
                }
                val newData = mutableListOf<IdentityGroup>()
                identityGroupList.forEach {
                    if (it.is_add) {
                        newData.add(it)
                    }
                }
                showSelectedIdentityGroupCount(newData.size)
                identityGroups.addAll(identityGroupList)
                identityGroupAdapter.notifyDataSetChanged()
            } else showSelectedIdentityGroupCount(0)
        }, {
            ToastUtils.showShort(it.errorMsg)
        })
    }
}
