/*
 * Lets the user pick server members to add to an identity group, using a paged list of all
 * candidates, a search result list and a wrapping strip of chosen members. Taps in any list flip a
 * member's localSelect flag, then toggleSelection syncs selectedMembers and redraws that uid in
 * both member lists. ServerViewModel results come back through createObserver: member pages are
 * appended or replace the list depending on nextCursor, search hits replace the search list, and a
 * successful add posts a count event on LiveEventBus and closes the screen.
 */
package com.galrodex.zaldador.ui.server.identityGroup.edit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityIdentityAddMemberBinding
import com.galrodex.zaldador.ext.hideSoftKeyboard
import com.galrodex.zaldador.ui.server.ServerViewModel
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.model.bean.ServerMember
import com.galrodex.model.bean.local.IdentityGroupMemberCount
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.afterTextChange
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.android.synthetic.main.activity_identity_add_member.*

class IdentityAddMemberActivity : BaseActivity<ServerViewModel, ActivityIdentityAddMemberBinding>() {

    companion object {
        var serverIdKey = "KEY_SERVER_ID"
        var identityGroupIdKey = "KEY_IDENTITY_GROUP_ID"
        fun start(context: Context, serverId: String?,identityGroupId: String?) {
            // Nothing is started when either id is null, so initView can rely on both extras being
            // present after a normal launch.
            if(serverId != null && identityGroupId != null)
                context.startActivity(Intent(context, IdentityAddMemberActivity::class.java)
                    .putExtra(serverIdKey, serverId).putExtra(identityGroupIdKey, identityGroupId))
        }
    }
    private var serverId: String? = null
    private var identityGroupId: String? = null
    // Set only by getSelectedUids, so the count posted after a successful add is the number of
    // uids sent with the request.
    private var memberCount = 0
    // An empty cursor means the next page response replaces the whole list, and any other value
    // means it is appended.
    private var nextCursor = ""
    
    private val allMemberAdapter by lazy { IdentityAddMemberAdapter() }
    private val searchMemberAdapter by lazy { IdentityAddMemberAdapter() }
    private val selectedAdapter by lazy { IdentitySelectedMemberAdapter() }
    private val selectedMembers = mutableListOf<ServerMember>()
    override fun getLayoutId() = R.layout.activity_identity_add_member

    override fun initTitleBar() {
        findViewById<ImageView>(R.id.iv_title_back).setOnClickListener { onBackPressed() }
        findViewById<MediumTv>(R.id.tv_title_name).setText(R.string.add_member)
        // The back icon is swapped for a close icon, but the click still goes through
        // onBackPressed.
        findViewById<ImageView>(R.id.iv_title_back).setImageResource(R.drawable.ic_close_x)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.clickHandler = ClickHandler()
        serverId = intent.getStringExtra(serverIdKey)
        identityGroupId = intent.getStringExtra(identityGroupIdKey)

        initRecyclerViews()
        
        // Only switches visibility here: blank text shows the full list, and any other text shows
        // the search list.
        et_search.afterTextChange { searchText ->
            if (searchText.isBlank()) {
                iv_clear.visibility = View.GONE
                rv_member.visibility = View.VISIBLE
                rv_member_search.visibility = View.GONE
                searchMemberAdapter.removeEmptyView()
            } else {
                iv_clear.visibility = View.VISIBLE
                rv_member.visibility = View.GONE
                rv_member_search.visibility = View.VISIBLE
            }
        }

        et_search.setOnTextChangedListener { text ->
            if (serverId != null && identityGroupId != null) {
                // Blank text sends no request, so the last search results stay in the adapter
                // while the search list is hidden.
                if (text != null && !text.isBlank()) {
                    mViewModel.searchIdentityAddMember(text, serverId!!, identityGroupId!!)
                }
            }
        }

        loadMembers()
    }

    private fun initRecyclerViews() {
        // 选中成员列表
        val layoutManager = object : FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            // Vertical scrolling is turned off so the chosen-member chips wrap onto new rows
            // instead of scrolling inside their own box.
            override fun canScrollVertically() = false
        }
        rv_select_member.layoutManager = layoutManager
        // The adapter is given selectedMembers itself, so addToSelected and removeFromSelected
        // only need to change that list and notify the adapter.
        selectedAdapter.setNewInstance(selectedMembers)
        // The observer only overrides onChanged, which is why add and remove call
        // notifyDataSetChanged rather than item-level notifies.
        selectedAdapter.registerAdapterDataObserver(selectObserver)
        rv_select_member.adapter = selectedAdapter

        selectedAdapter.setOnItemClickListener { _, _, position ->
            val member = selectedAdapter.data[position] as? ServerMember
            if (member != null) {
                // Clearing the flag first makes toggleSelection take the remove branch, and the
                // same object is then marked unselected in both member lists.
                member.localSelect = false
                toggleSelection(member)
            }
        }

        // 全部成员列表
        rv_member.adapter = allMemberAdapter
        allMemberAdapter.loadMoreModule.setOnLoadMoreListener {
            loadMembers()
        }
        
        allMemberAdapter.setOnItemClickListener { _, _, position ->
            val member = allMemberAdapter.data[position] as? ServerMember
            // A null is_lock or already_in counts as selectable; only an explicit true blocks the
            // tap.
            if (member != null && member.is_lock != true && member.already_in != true) {
                member.localSelect = !member.localSelect
                toggleSelection(member)
            }
        }

        // 搜索结果列表
        rv_member_search.adapter = searchMemberAdapter
        searchMemberAdapter.setOnItemClickListener { _, _, position ->
            val member = searchMemberAdapter.data[position] as? ServerMember
            if (member != null && member.is_lock != true && member.already_in != true) {
                member.localSelect = !member.localSelect
                toggleSelection(member)
            }
        }
    }

    private fun loadMembers() {
        if (serverId != null && identityGroupId != null) {
            // Pages hold 20 members; nextCursor is the cursor from the last page, or empty for the
            // first request.
            mViewModel.getIdentityAddMemberList(serverId!!, identityGroupId!!,this.nextCursor,20)
        }
    }

    private fun toggleSelection(member: ServerMember) {
        if (member.localSelect == false) {
            removeFromSelected(member)
        } else if (member.localSelect == true) {
            addToSelected(member)
        }
        // Both lists are refreshed so a member picked in the search results also shows as picked
        // in the full list, and the other way round.
        updateAllMemberItem(member)
        updateSearchMemberItem(member)
    }

    private fun markSelectedMembers(members: MutableList<ServerMember>): MutableList<ServerMember> {
        if (selectedMembers.isEmpty()) {
            return members
        }
        // Only sets flags to true for uids already chosen and never clears them, so members coming
        // back from the server keep the user's choices across pages and searches.
        members.forEach { member ->
            selectedMembers.forEach {
                if (member.uid == it.uid) {
                    member.localSelect = true
                }
            }
        }
        return members
    }

    private fun updateAllMemberItem(member: ServerMember) {
        allMemberAdapter.data.forEachIndexed { index, serverMember ->
            if (serverMember.uid == member.uid) {
                // The matching entry is replaced with the tapped object, so after one tap both
                // lists hold the same instance for that uid.
                allMemberAdapter.data[index] = member
                allMemberAdapter.notifyItemChanged(index)
            }
        }
    }

    private fun updateSearchMemberItem(member: ServerMember) {
        searchMemberAdapter.data.forEachIndexed { index, serverMember ->
            if (serverMember.uid == member.uid) {
                searchMemberAdapter.data[index] = member
                searchMemberAdapter.notifyItemChanged(index)
            }
        }
    }

    private fun addToSelected(member: ServerMember) {
        if (!selectedMembers.any { it.uid == member.uid }) {
            // Newest picks go first; choosing A and then B gives [B, A], and a uid already present
            // is ignored.
            selectedMembers.add(0, member)
            selectedAdapter.notifyDataSetChanged()
        }
    }

    private fun removeFromSelected(member: ServerMember) {
        val it = selectedMembers.iterator()
        while (it.hasNext()) {
            val next = it.next()
            if (member.uid == next.uid) {
                // notifyDataSetChanged runs once for each matching uid; it runs zero times when
                // the member is not in the selection.
                it.remove()
                selectedAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun createObserver() {
        mViewModel.addIdentityGroupMemberResult.observe(this) { data ->
            parseState(data, {
                ToastUtils.showShort(R.string.add_success)
                identityGroupId?.let {
                    LiveEventBus.get<IdentityGroupMemberCount>("BUS_IDENTITY_GROUP_ADD_MEMBER")
                        .post(IdentityGroupMemberCount(it, 1, memberCount))
                }
                finish()
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        }
        mViewModel.identityAddMemberListResult.observe(this) { data ->
            parseState(data, {
                val members = it.members
                // An empty or missing page ends paging, and on the first page it also leaves the
                // list unchanged.
                if (members.isNullOrEmpty()) {
                    allMemberAdapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    if (nextCursor.isBlank()) {
                        allMemberAdapter.setNewInstance(markSelectedMembers(members))
                    } else {
                        allMemberAdapter.addData(markSelectedMembers(members))
                    }
                    // A missing next_cursor means this was the last page, so load-more is ended
                    // instead of completed.
                    it.next_cursor?.let { cursor ->
                        nextCursor = cursor
                        allMemberAdapter.loadMoreModule.loadMoreComplete()
                    } ?: allMemberAdapter.loadMoreModule.loadMoreEnd(true)
                }
            }, {
                ToastUtils.showShort(it.errorMsg)
                // Marking the load as failed lets the load-more footer retry, which calls
                // loadMembers again with the same cursor.
                allMemberAdapter.loadMoreModule.loadMoreFail()
            })
        }
        mViewModel.searchIdentityAddMemberResult.observe(this) { data ->
            parseState(data, {
                val members = it.members
                // A null member list leaves the previous search results in place, but an empty
                // list clears them.
                if (members != null) {
                    searchMemberAdapter.setNewInstance(markSelectedMembers(members))
                }
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        }
    }

    inner class ClickHandler {
        fun onClearSearchClick() {
            // Setting empty text sends the afterTextChange listener down its blank branch, which
            // shows the full member list again.
            et_search.setText("")
            rv_member_search.visibility = View.GONE
            hideSoftKeyboard()
        }

        fun onCompleteClick() {
            identityGroupId?.let {
                // An empty selection sends null for the uid array, though the complete button is
                // disabled while the selection is empty.
                mViewModel.addIdentityGroupMember(it,getSelectedUids())
            }
        }
    }
    private fun getSelectedUids(): Array<String?>? {
        var index = 0
        // Returns null on an empty selection so that memberCount stays unchanged in that case.
        if (selectedMembers.isNullOrEmpty())return null
        memberCount = selectedMembers.size
        // Uids are copied in selection order, newest first; two picks give an array of size 2 and
        // memberCount 2.
        val array = arrayOfNulls<String>(memberCount)
        selectedMembers?.forEach {
            array[index] = it.uid
            index += 1
        }
        return array
    }

    private val selectObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            // Runs only when the adapter reports a change, so the divider and button keep their
            // layout defaults until the first pick or removal.
            view_divider.setVisibility(if (selectedAdapter.data.isNullOrEmpty()) View.GONE else View.VISIBLE)
            tv_complete.isEnabled = selectedAdapter.data.isNullOrEmpty() != true
        }
    }

    override fun onDestroy() {
        // Removes the observer before the base teardown so it is no longer attached once the
        // activity is destroyed.
        selectedAdapter.unregisterAdapterDataObserver(selectObserver)
        super.onDestroy()
    }
}
