/*
 * Shows a bottom-sheet dialog for picking a channel member, with a search box above a member list.
 * setMembers fills both the full list and the shown list. Searches and taps go to the host through
 * OnSearchMemberListener, and the host can push results back with showMembers, which either swaps
 * the list or shows an empty message. Views are looked up in initView during onCreate, so calls
 * made before then find them null and touch no view.
 */
package com.galrodex.zaldador.widget.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.server.leftPanel.group.AtSelectMemberAdapter
import com.galrodex.model.bean.ChannelMember
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * 描述: @选择成员的dialog
 */
class AtSelectMemberDlg(context: Context) : BottomSheetDialog(context) {
    // 搜索EditText对象
    private var searchEditText: EditText? = null

    // 暂无数据
    private var emptyView: TextView? = null

    private var recyclerView: RecyclerView? = null

    private var memberAdapter: AtSelectMemberAdapter? = null

    private var searchListener: OnSearchMemberListener? = null


    /**
     * Full member set; clearing the search shows this list again.
     */
    private var allMembers = arrayListOf<ChannelMember>()
    /**
     * This is the list object handed to the adapter in initView, so setMembers fills it in place.
     * That way members set before onCreate still appear.
     */
    private var displayedMembers = arrayListOf<ChannelMember>()
    /**
     * Returns the stored list itself, not a copy.
     */
    fun getMembers(): ArrayList<ChannelMember> {
        return allMembers
    }

    fun setMembers(allMemberList: ArrayList<ChannelMember>) {
        // Keeps the caller's list object, so later changes the caller makes to it show when the
        // clear button is tapped.
        this.allMembers = allMemberList
        displayedMembers.clear()
        displayedMembers.addAll(allMembers)
        memberAdapter?.notifyDataSetChanged()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dlg_at_select_member)
        // 设置背景颜色为透明
        val bottomSheet = window?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundResource(android.R.color.transparent)
        // 设置全屏
        window?.run { setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT) }
        // Throws if the design_bottom_sheet frame is not found.
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
        // Peek height is three quarters of the screen height; a 1920 px screen gives 1440 px.
        bottomSheetBehavior.setPeekHeight(ScreenUtils.getScreenHeight() * 3 / 4)
        initView()
    }

    private fun initView() {
        searchEditText = findViewById(R.id.et_search)
        emptyView = findViewById(R.id.tv_empty)
        val clear = findViewById<ImageView>(R.id.iv_clear)
        searchEditText?.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Moves focus to the view with id view, away from the search field, whether or not
                // the text is blank.
                findViewById<View>(R.id.view)?.requestFocus()
                if (v.text != null && !v.text.isBlank()) {
                    // The raw text, untrimmed, goes to the host, which is expected to answer
                    // through showMembers.
                    searchListener?.onSearch(v.text.toString())
                    val inputMethodManager =
                        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(window?.decorView?.windowToken, 0)
                } else {
                    ToastUtils.showShort(R.string.input_search_content)
                }
            }
            // Returning false leaves the action unconsumed, so default editor handling still runs.
            false
        }

        searchEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The clear button is shown only while the text has a non-blank character.
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                if (text.isBlank()) {
                    clear?.visibility = View.GONE
                } else {
                    clear?.visibility = View.VISIBLE
                }
            }
        })

        // Restores the full list before emptying the box. If allMembers is empty, the empty view
        // shows instead, with the search text from before it is cleared.
        clear?.setOnClickListener { v ->
            showMembers(allMembers)
            searchEditText?.setText("")
        }
        recyclerView = findViewById(R.id.rv_member)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        memberAdapter = AtSelectMemberAdapter(displayedMembers)
        memberAdapter?.setOnItemClickListener { _, _, position ->
            var member = memberAdapter?.getItemOrNull(position)
            if (member != null) {
                // Position is the index within the list currently shown, which after a search
                // differs from the index in allMembers.
                searchListener?.onMemberClick(member, position)
            }
        }
        recyclerView?.adapter = memberAdapter
    }

    fun showMembers(memberList: ArrayList<ChannelMember>?) {
        // Null or empty shows the empty view but leaves the adapter's previous data in place, only
        // hidden.
        if (memberList.isNullOrEmpty()) {
            updateEmptyView(true)
        } else {
            updateEmptyView(false)
            memberAdapter?.setList(memberList)
        }
    }

    private fun updateEmptyView(isEmpty: Boolean) {
        if (isEmpty) {
            emptyView?.visibility = View.VISIBLE
            // The message format is filled with the current search text.
            emptyView?.text = String.format(
                emptyView!!.context.getString(R.string.at_not_search_member), searchEditText?.text
            )
            // INVISIBLE keeps the list's space in the layout while it is hidden.
            recyclerView?.visibility = View.INVISIBLE
        } else {
            emptyView?.visibility = View.GONE
            emptyView?.text = ""
            recyclerView?.visibility = View.VISIBLE
        }
    }

    fun setOnSearchMemberListener(listener: OnSearchMemberListener) {
        searchListener = listener
    }

    interface OnSearchMemberListener {
        /**
         * Receives the search text typed in the box, despite the parameter name.
         */
        fun onSearch(inviteCode: String)
        fun onMemberClick(member: ChannelMember, position: Int)
    }

}
