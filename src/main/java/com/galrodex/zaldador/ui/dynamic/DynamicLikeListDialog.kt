/*
 * Bottom sheet that lists the users who liked one post, pages through them with the view model and
 * opens a user's profile sheet when a row is tapped. initView sizes the sheet, then sets up the
 * adapter and the observer before the first loadData call, so the first result is not missed. Each
 * result goes through showPage, which replaces or appends rows depending on whether lastUserId is
 * still empty.
 */
package com.galrodex.zaldador.ui.dynamic

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseBottomSheetDialogFragment
import com.galrodex.zaldador.databinding.FragmentDynamicLikeListBinding
import com.galrodex.zaldador.ui.adapter.DynamicLikeListAdapter
import com.galrodex.zaldador.ui.user.ui.UserInfoDialogFragment
import com.galrodex.model.bean.LikePageBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.viewmodel.DynamicViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * dynamicId selects the post, serverID is passed on to the profile sheet, and likeCount is only
 * shown in the header.
 */
class DynamicLikeListDialog(private val dynamicId: String = "", private val serverID: String = "", private val likeCount: Long = 0L) : BaseBottomSheetDialogFragment() {
    lateinit var mBinding: FragmentDynamicLikeListBinding
    private val mAdapter by lazy {
        DynamicLikeListAdapter()
    }
    private val mDynamicViewModel : DynamicViewModel by lazy {
        ViewModelProvider(this)[DynamicViewModel::class.java]
    }
    /**
     * 分页参数
     */
    private var page = 1
    private var pageSize = 20
    /**
     * lastUserId is the paging cursor. While it is empty, the next result replaces the list;
     * otherwise the result is appended. page is sent unchanged with every request.
     */
    private var lastUserId = ""

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        mBinding = FragmentDynamicLikeListBinding.inflate(inflater, container, false)
        return mBinding
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A sheet the system recreates has no post to list, so it closes at once.
        if (savedInstanceState != null) return dismiss()
        // 设置Dialog高度为屏幕高度的0.9
        val height = (resources.displayMetrics.heightPixels * 0.9).toInt()
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // For example, on a screen 2000 px tall the sheet is 1800 px. That value is used both
            // as the peek height and as the fixed height of the content view, and the sheet opens
            // fully expanded.
            peekHeight = height
            state = BottomSheetBehavior.STATE_EXPANDED
            dialog?.setContentView(mBinding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))

        }
        // 初始化RecyclerView
        mBinding.rlvDurationTime.adapter = mAdapter
        // Shows the count passed to the constructor; the loaded pages do not update it.
        mBinding.txtLikeCount.text = getString(R.string.txt_like) + " " + likeCount
        initAdapter()
        initObserver()
        loadData()
    }

    private fun initAdapter() {
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            loadData()
        }
        mAdapter.loadMoreModule.isAutoLoadMore = true
        mAdapter.setEmptyView(R.layout.layout_empty_like_list)
        // Opens the tapped user's profile as a child fragment tagged PersonalInfo, passing
        // serverID along.
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.data[position]
            UserInfoDialogFragment.getInstance(item.id, serverID).show(childFragmentManager, "PersonalInfo")
        }
    }

    private fun initObserver() {
        mDynamicViewModel.likePage.observe(this) { result ->
            parseState(result, { bean ->
                showPage(bean)
            }, { exception ->
                ToastUtils.showShort(exception.errorMsg)
                mAdapter.loadMoreModule.loadMoreFail()
            })
        }
    }

    private fun showPage(bean: LikePageBean?) {
        // 返回为空时结束加载更多
        val list = bean?.users
        // A missing users list ends load-more.
        if (list == null) {
            mAdapter.loadMoreModule.isEnableLoadMore = false
            mAdapter.loadMoreModule.loadMoreEnd(true)
            return
        }
        // An empty page only turns off load-more. Rows already shown stay, and on a first page the
        // empty view set in initAdapter remains.
        if (list.isEmpty()) {
            mAdapter.loadMoreModule.isEnableLoadMore = false
            return
        }
        mAdapter.loadMoreModule.isEnableLoadMore = true
        if (TextUtils.isEmpty(lastUserId)) {
            mAdapter.setList(list)
        } else {
            mAdapter.addData(list)
        }
        // Fewer rows than pageSize ends paging, for example 12 of 20. A full page lets the next
        // scroll call loadData with the lastUserId that is set just below.
        if (list.size < pageSize) {
            mAdapter.loadMoreModule.loadMoreEnd(true)
        } else {
            mAdapter.loadMoreModule.loadMoreComplete()
        }
        // 更新分页参数
        lastUserId = list.last().id
    }


    private fun loadData() {
        mDynamicViewModel.loadFeedLikePage(dynamicId, page, pageSize, lastUserId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
