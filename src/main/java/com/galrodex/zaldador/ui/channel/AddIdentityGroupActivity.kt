/*
 * Lets the user choose identity groups for a channel, in one of two modes. When a preselected list
 * is passed in through startForResult, the screen edits that list's objects in place and returns
 * the whole list with setResult. Otherwise it loads groups through the view model, and on confirm
 * it submits the selected ids; on success it posts a bus refresh event and finishes.
 * identityGroups backs the full list and selectedGroups backs the wrapping chip list. An item's
 * is_select flag is kept in step with whether it is in selectedGroups.
 */
package com.galrodex.zaldador.ui.channel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityAddIdentityGroupBinding
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.model.bean.AddIdentityGroupsBean
import com.galrodex.model.bean.IdentityGroup
import com.galrodex.mvvm.ext.parseState
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus

class AddIdentityGroupActivity :
    BaseActivity<ChannelViewModelV1, ActivityAddIdentityGroupBinding>() {

    /**
     * Only successful lookups are cached, so an id that is not found is looked up again on the
     * next call.
     */
    private val viewCache = mutableMapOf<Int, View>()

    companion object {
        var serverIdKey = "KEY_SERVER_ID"
        var channelIdKey = "KEY_CHANNEL_ID"
        var selectedDataKey = "KEY_SELECTED_DATA"
        var fromCircleChannelKey = "KEY_FROM_CIRCLE_CHANNEL"

        fun start(ctx: Context, serverId: String?, channelId: String?, desperate: Boolean) {
            // If either id is null, the method returns without launching anything. The desperate
            // flag is stored under WhoCanSeeActivity's key.
            if (serverId == null || channelId == null) return
            ctx.startActivity(
                Intent(ctx, AddIdentityGroupActivity::class.java).putExtra(
                    serverIdKey,
                    serverId
                )
                    .putExtra(channelIdKey, channelId)
                    .putExtra(
                        WhoCanSeeActivity.fromCircleChannelKey,
                        desperate
                    )
            )
        }

        fun startForResult(
            ctx: Activity,
            serverId: String?,
            channelId: String?,
            selectedData: ArrayList<IdentityGroup>,
        ) {
            if (serverId == null || channelId == null) return
            // This uses request code 1, and the result comes back under the same selectedDataKey.
            ctx.startActivityForResult(
                Intent(ctx, AddIdentityGroupActivity::class.java).putExtra(serverIdKey, serverId)
                    .putExtra(channelIdKey, channelId).putExtra(selectedDataKey, selectedData),
                1
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_identity_group
    }

    override fun createObserver() {
        // Loaded groups are appended to the list; on failure, a toast shows the error message.
        viewModel.identityGroupListResult.observe(this) {
            parseState(it, {
                appendIdentityGroups(it)
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        }
        viewModel.addIdentityGroupResult.observe(this) {
            parseState(it, {
                // On success, this posts the refresh event and closes the screen without setting a
                // result.
                LiveEventBus.get<Boolean>("BUS_ADD_IDENTITY_GROUP_REFRESH").post(true)
                finish()
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        }
    }

    override fun initListeners() {
        findViewCached<ImageView>(R.id.iv_cancle)?.setOnClickListener {
            onBackPressed()
        }
        findViewCached<MediumTv>(R.id.tv_title)?.setText(R.string.add_identity_group_title)
    }

    private var serverId: String? = null
    private var channelId: String? = null
    private var selectedData: ArrayList<IdentityGroup>? = null
    private var fromCircleChannel = false

    override fun initData(savedInstanceState: Bundle?) {
        binding.clickHandler = ClickHandler()
        serverId = intent.getStringExtra(serverIdKey)
        channelId = intent.getStringExtra(channelIdKey)
        fromCircleChannel = intent.getBooleanExtra(fromCircleChannelKey, false)
        // The cast only checks for ArrayList; if the cast throws, selectedData stays null and the
        // screen falls back to loading groups.
        intent.getSerializableExtra(selectedDataKey)?.let {
            try {
                @Suppress("UNCHECKED_CAST")
                selectedData = it as ArrayList<IdentityGroup>
            } catch (ignore: Throwable) {
            }
        }
        // The adapters are created with the object, so the recycler views can be bound before
        // either data path fills the lists.
        initRecyclerViews()
        if (selectedData == null) {
            // If either id is missing, nothing is loaded and the list stays empty.
            val currentChannelId = channelId ?: return
            val currentServerId = serverId ?: return
            viewModel.loadIdentityGroups(currentServerId, currentChannelId, fromCircleChannel)
        } else {
            // The same objects are shared, so toggling is_select on them also changes
            // selectedData, which onConfirmClick returns.
            identityGroups.addAll(selectedData!!)
            val selecteds = identityGroups.filter { e -> e.is_select }
            selectedGroups.addAll(selecteds)

            identityGroupAdapter.notifyDataSetChanged()
            selectedGroupAdapter.notifyDataSetChanged()

            refreshSelectedVisibility()
        }
    }

    private val identityGroups = ArrayList<IdentityGroup>()
    private val identityGroupAdapter = AddIdentityGroupAdapter(identityGroups)

    private val selectedGroups = ArrayList<IdentityGroup>()
    private val selectedGroupAdapter = AddHasSelectIdentityGroupAdapter(selectedGroups)

    fun initRecyclerViews() {
        findViewCached<RecyclerView>(R.id.rv_identity_group_list)?.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewCached<RecyclerView>(R.id.rv_identity_group_list)?.adapter = identityGroupAdapter
        // Tapping a row toggles it, and rows marked is_add are ignored. For example, tapping an
        // unselected row at position 2 sets its flag, appends it to the chips, redraws row 2 and
        // shows the chip panel.
        identityGroupAdapter.setOnItemClickListener { _, _, position ->
            val item = identityGroups.getOrNull(position) ?: return@setOnItemClickListener
            if (item.is_add) return@setOnItemClickListener
            if (item.is_select) {
                item.is_select = false
                selectedGroups.remove(item)
            } else {
                item.is_select = true
                selectedGroups.add(item)
            }
            identityGroupAdapter.notifyItemChanged(position)
            refreshSelectedVisibility()
        }

        findViewCached<RecyclerView>(R.id.rv_select_group_identity)?.layoutManager =
            object : FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
                // Vertical scrolling is turned off so the chips wrap in place inside the outer
                // layout instead of scrolling on their own.
                override fun canScrollVertically(): Boolean = false
            }
        findViewCached<RecyclerView>(R.id.rv_select_group_identity)?.adapter =
            selectedGroupAdapter
        selectedGroupAdapter.setOnItemClickListener { _, _, position ->
            val item = selectedGroups.getOrNull(position) ?: return@setOnItemClickListener
            // Removing a chip clears the flag on that object. deselectGroup then redraws the
            // matching row, which it finds by group_id.
            selectedGroups.remove(item)
            refreshSelectedVisibility()
            item.is_select = false
            deselectGroup(item)
        }
    }

    inner class ClickHandler {
        fun onBackClick() {
            finish()
        }

        fun onConfirmClick() {
            // The passed-in groups share their objects with the list, so their selection flags are already updated
            if (!selectedData.isNullOrEmpty()) {
                setResult(RESULT_OK, Intent().putExtra(selectedDataKey, selectedData))
                finish()
                return
            }
            if (selectedGroups.size <= 0) {
                onBackClick()
                return
            }
            // Entries are null wherever an item's group_id is null.
            val selectedIdentityGroupIds = Array<String?>(selectedGroups.size) {
                selectedGroups[it].group_id
            }
            // Without a channel id, confirm does nothing and gives no feedback.
            val currentChannelId = channelId ?: return
            viewModel.addIdentityGroups(currentChannelId, selectedIdentityGroupIds, fromCircleChannel)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The whole chip adapter is redrawn each time, and the panel is hidden when no group is
     * selected.
     */
    fun refreshSelectedVisibility() {
        selectedGroupAdapter.notifyDataSetChanged()
        if (selectedGroups.size > 0) {
            findViewCached<LinearLayout>(R.id.ll_selected_identity_group_layout)?.visibility =
                View.VISIBLE
        } else {
            findViewCached<LinearLayout>(R.id.ll_selected_identity_group_layout)?.visibility =
                View.GONE
        }
    }

    fun deselectGroup(item: IdentityGroup) {
        // The search stops at the first row whose group_id matches, so only one row is updated.
        for ((index, identityGroup) in identityGroupAdapter.data.withIndex()) {
            if (identityGroup.group_id == item.group_id) {
                identityGroup.is_select = false
                identityGroupAdapter.notifyItemChanged(index)
                break
            }
        }
    }

    fun appendIdentityGroups(dt: AddIdentityGroupsBean) {
        val dataSets = dt.identity_groups
        // A null or empty result leaves the list as it is; otherwise the groups are appended, not
        // replaced.
        if (!dataSets.isNullOrEmpty() && dataSets.size > 0) {
            identityGroups.addAll(dataSets)
            identityGroupAdapter.notifyDataSetChanged()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findViewCached(id: Int): T? {
        val cache = viewCache
        var view = cache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                cache[id] = view
            }
        }
        // as? returns null instead of throwing when the found view is not of type T.
        return view as? T
    }
}
