/*
 * Lets the user search members by keyword and send friend requests from the results. The
 * keyboard's search action calls the view model's search, and its observer refills the members
 * list and redraws the adapter. Tapping a row's add button stores that row's position and asks the
 * view model to send a request. On success the apply observer sets that member's mark to 1.
 * Failures from either call show a short toast.
 */
package com.galrodex.zaldador.ui.message

import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivitySearchMemberBinding
import com.galrodex.zaldador.ext.hideSoftKeyboard
import com.galrodex.zaldador.widget.RecycleViewDivider
import com.galrodex.model.bean.MemberSearch
import com.galrodex.mvvm.ext.parseState

import kotlinx.android.synthetic.main.activity_search_member.*

class SearchMemberActivity : BaseActivity<SearchMemberViewModel, ActivitySearchMemberBinding>() {
    // The adapter is built on this same list, so the observers change it in place and then notify
    // the adapter rather than give it a new list.
    private val members = ArrayList<MemberSearch>()
    private val adapter = SearchMemberAdapter(members)
    // Position of the member the last friend request was sent for
    private var selectedPosition = 0

    override fun createObserver() {
        super.createObserver()
        mViewModel.searchResult.observe(this, Observer { resultState ->
            parseState(resultState, {
                // Each successful search replaces the previous results, and a null users field
                // leaves the list empty.
                members.clear()
                if (it.users != null) {
                    members.addAll(it.users!!)
                }
                // This is set only after a search returns, so the empty layout is not registered
                // before the first search.
                adapter.setEmptyView(R.layout.empty_search)
                adapter.notifyDataSetChanged()
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        })
        mViewModel.applyResult.observe(this, Observer { resultState ->
            parseState(resultState, {
                // A newer search may have shrunk the list while the request was pending, so the
                // index is checked before it is used.
                if (selectedPosition < members.size) {
                    // With mark 1 the adapter shows the already-sent text and disables the add
                    // button.
                    members[selectedPosition].mark = 1
                    adapter.notifyItemChanged(selectedPosition)
                }
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        })
    }

    override fun initView(bundle: Bundle?) {
        mDatabind.setClickHandler(ClickHandler())
        rv_search.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val divideColor = resources.getColor(R.color.bg_third)
        val divideHeight = ConvertUtils.dp2px(38f)
        val divideItem = RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, divideHeight, divideColor)
        rv_search.addItemDecoration(divideItem)
        adapter.setOnAddFriendListener(mOnAddFriendListener)
        rv_search.adapter = adapter
        et_search.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search action runs a query, using the raw text even when empty.
                // Returning true consumes the action, and other actions return false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mViewModel.searchUser(et_search.text.toString())
                    return true
                }
                return false
            }
        })
    }

    private val mOnAddFriendListener = object : SearchMemberAdapter.OnAddFriendListener {
        override fun onAddFriend(memberSearch: MemberSearch, position: Int) {
            // The position is stored before the request so that the apply observer knows which row
            // to update.
            selectedPosition = position
            mViewModel.friendApply(memberSearch.uid)
        }
    }

    inner class ClickHandler {
        fun onBackClick() {
            this@SearchMemberActivity.hideSoftKeyboard()
            finish()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_search_member

    companion object
}
