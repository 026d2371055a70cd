/*
 * Runs a keyword search for members of a server or group and lists the matches. Tapping a match
 * opens that user's info dialog. initView reads the arguments that newInstance packed into fields
 * set on the base fragment. It also registers the observer that fills the adapter from the view
 * model's memberResult. loadData then either starts a search with those fields or, for a blank
 * keyword, only shows the prompt.
 */
package com.galrodex.zaldador.ui.server.search.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.databinding.FragmentChannelSearchBinding
import com.galrodex.zaldador.ui.server.search.adapter.ChSearchMemberAdapter
import com.galrodex.zaldador.ui.server.search.vm.ChannelSearchViewModel
import com.galrodex.zaldador.ui.user.ui.UserInfoDialogFragment
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.model.bean.ChannelMember
import com.galrodex.model.bean.GroupBiz
import com.galrodex.mvvm.ext.parseState
import java.util.ArrayList

class CHSearchMemberFragment : CHSearchBaseFragment<ChannelSearchViewModel, FragmentChannelSearchBinding>() {
    /**
     * The adapter is built on first access; memberAdapter delegates to this Lazy, so both always
     * refer to one instance.
     */
    private val mAdapter: Lazy<ChSearchMemberAdapter> = lazy { ChSearchMemberAdapter() }
    val memberAdapter: ChSearchMemberAdapter by mAdapter

    override fun getLayoutId(): Int =
        R.layout.fragment_channel_search

    override fun loadData() {
        // The current keyword and group type go to the adapter before any result arrives, so rows
        // set later by the observer render against them.
        memberAdapter.setSearchKey(keyword)
        memberAdapter.setGroupBiz(groupBiz)
        // TextUtils.isEmpty is true for both null and "", so only a real keyword reaches the view
        // model; its answer comes back through the memberResult observer set up in initView.
        if (!TextUtils.isEmpty(keyword)) {
            mViewModel.searchMembers(keyword, serverId, groupId, platformId = platformId, groupBiz = groupBiz)
        } else {
            showEmptyView(getString(R.string.search_member_dialog))
            // Clearing the list lets the adapter show the prompt view that was just installed,
            // instead of results from an earlier keyword.
            memberAdapter.setList(ArrayList())
        }
    }

    private fun showEmptyView(hint: String) {
        // A fresh view is inflated with no parent on every call, and setEmptyView replaces the
        // previous one, so changing the hint means swapping the whole view.
        val emptyView = LayoutInflater.from(requireActivity()).inflate(R.layout.view_ch_search_empty, null)
        val txtEmpty = emptyView.findViewById<TextView>(R.id.txt_empty)
        txtEmpty.text = hint
        val ivEmpty = emptyView.findViewById<ImageView>(R.id.iv_empty)
        ivEmpty.setImageResource(R.drawable.ic_empty_search)
        memberAdapter.setEmptyView(emptyView)
    }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            groupId = it.getString("KEY_GROUP_ID", "")
            serverId = it.getString("KEY_SERVER_ID", "")
            platformId = it.getString("KEY_PLATFORM_ID", "")
            // When the argument is missing, the default is GROUP_SERVER, which makes the click
            // handler use serverId as the dialog key.
            groupBiz = it.getInt("KEY_GROUP_BIZ", GroupBiz.GROUP_SERVER.value)
        }
        mViewModel.memberResult.observe(this) {
            parseState(it, { resp ->
                if (resp.members != null) {
                    memberAdapter.setList(resp.members)
                } else {
                    val empty = getString(R.string.search_member_empty_des)
                    showEmptyView(empty)
                    memberAdapter.setList(ArrayList<ChannelMember>())
                }
            }, { error ->
                ToastUtils.showShort(error.errorMsg)
            })
        }
        // The prompt is shown before the first search, so the list never shows as blank.
        showEmptyView(getString(R.string.search_member_dialog))
        mDatabind.recyclerView.adapter = memberAdapter
        memberAdapter.setOnItemClickListener { _, _, position ->
            if (activity != null) {
                // position indexes the adapter's data directly; this adapter has no header rows
                // that would shift it.
                val userId = memberAdapter.data[position].uid
                // Small groups fall back to the group id when no platform id is set
                val key: String? = if (groupBiz == GroupBiz.GROUP_SMALL.value) {
                    if (platformId.isNullOrBlank()) {
                        groupId
                    } else platformId
                } else {
                    serverId
                }
                val dialog = UserInfoDialogFragment.newInstance(
                    userId, key, groupId, groupBiz = groupBiz, pageData = currentPageData()
                )
                dialog.show(childFragmentManager, "PersonalInfo")
            }
        }
        setPageEntity(
            ConversionEntityUtils.toPageEntity(
                EventPageProperties.searchMemberPageKey,
                EventPageProperties.searchMemberPageName
            )
        )
        reportPageEvent("", EventPageProperties.searchMemberPageKey, EventPageProperties.searchMemberPageName)
    }

    override fun isLazyLoadEnabled(): Boolean {
        return false
    }

    companion object {
        /**
         * circleID is stored under KEY_SERVER_ID. previousPageData goes into the bundle, but this
         * class never reads it back.
         */
        fun newInstance(
            circleID: String,
            platformID: String,
            groupID: String,
            groupBiz: Int,
            previousPageData: String?
        ): CHSearchMemberFragment {
            val fragment = CHSearchMemberFragment()
            val args = Bundle()
            args.putString("KEY_GROUP_ID", groupID)
            args.putString("KEY_SERVER_ID", circleID)
            args.putString("KEY_PLATFORM_ID", platformID)
            args.putInt("KEY_GROUP_BIZ", groupBiz)
            args.putString("KEY_PREVIOUS_PAGE_DATA", previousPageData)
            fragment.arguments = args
            return fragment
        }
    }

}
