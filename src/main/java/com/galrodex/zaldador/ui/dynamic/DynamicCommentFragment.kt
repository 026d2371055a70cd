package com.galrodex.zaldador.ui.dynamic

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.DynamicComment
import com.galrodex.model.bean.DynamicCommentPageBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.viewmodel.DynamicViewModel

/**
 * The comments under one post, a page at a time with the last comment's id as the cursor, the
 * page holding commentId first when one is given. A long press deletes a comment of one's own,
 * or any comment when the circle gives manage rights (setHasManagePrivilege).
 */
class DynamicCommentFragment : BaseFragment<DynamicViewModel, ViewDataBinding>() {

    private val adapter = QaCommentAdapter()
    private var dynamicId = ""
    private var commentId = ""
    private var lastCommentId = ""
    private var hasManagePrivilege = false
    private var onDeleted: ((Long) -> Unit)? = null

    override fun getLayoutId() = R.layout.fragment_dynamic_comment

    override fun initView(savedInstanceState: Bundle?) {
        dynamicId = arguments?.getString(KEY_DYNAMIC_ID) ?: ""
        commentId = arguments?.getString(KEY_COMMENT_ID) ?: ""
        adapter.currentUserId = CacheUtil.getUid()
        adapter.setEmptyView(R.layout.empty_dynamic_comment)
        adapter.loadMoreModule.setOnLoadMoreListener { loadComments() }
        adapter.setOnItemLongClickListener { _, _, position ->
            adapter.getItemOrNull(position)?.let { confirmDelete(it) }
            true
        }
        requireView().findViewById<RecyclerView>(R.id.rv_comment).let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
    }

    override fun createObserver() {
        viewModel.commentPage.observe(viewLifecycleOwner) { state ->
            parseState(state, { showPage(it) }, {
                ToastUtils.showShort(it.errorMsg)
                adapter.loadMoreModule.loadMoreFail()
            })
        }
        viewModel.deleteCommentResult.observe(viewLifecycleOwner) { state ->
            parseState(state, { deleted ->
                adapter.data.indexOfFirst { it.getId() == deleted?.id }.takeIf { it >= 0 }?.let { adapter.removeAt(it) }
                deleted?.total?.let { onDeleted?.invoke(it) }
                ToastUtils.showShort(R.string.txt_delete_comment_success)
            }, { ToastUtils.showShort(it.errorMsg) })
        }
    }

    override fun loadData() = refresh()

    fun refresh() {
        if (view == null) return
        lastCommentId = ""
        loadComments()
    }

    fun setHasManagePrivilege(has: Boolean) {
        hasManagePrivilege = has
    }

    /** Told the post's comment count left after a delete. */
    fun setDeleteCommentCallback(callback: (Long) -> Unit) {
        onDeleted = callback
    }

    /** A comment just posted goes on top. */
    fun addComment(comment: DynamicComment) = adapter.addData(0, comment)

    fun loadMore() = loadComments()

    private fun loadComments() {
        // Topic type 1 is a post, as the detail screen likes it.
        viewModel.loadFeedCommentPage(dynamicId, 1, PAGE_SIZE, lastCommentId, commentId)
    }

    private fun showPage(page: DynamicCommentPageBean?) {
        val comments = page?.getComments() ?: arrayListOf()
        if (lastCommentId.isEmpty()) adapter.setList(comments) else adapter.addData(comments)
        if (comments.size < PAGE_SIZE) adapter.loadMoreModule.loadMoreEnd() else adapter.loadMoreModule.loadMoreComplete()
        comments.lastOrNull()?.let { lastCommentId = it.getId() }
    }

    private fun confirmDelete(comment: DynamicComment) {
        if (!hasManagePrivilege && comment.getUser()?.id != CacheUtil.getUid()) return
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.txt_delete_this_comment)
            .setMessage(R.string.txt_delete_this_comment_tips)
            .setPositiveButton(R.string.delete) { _, _ -> viewModel.deleteFeedComment(comment.getId()) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    companion object {
        private const val KEY_DYNAMIC_ID = "KEY_DYNAMIC_ID"
        private const val KEY_COMMENT_ID = "KEY_COMMENT_ID"
        private const val PAGE_SIZE = 20

        /** The circle id, author id, ban time and origin flag are the detail screen's; the list needs the post and the comment to show first. */
        fun newInstance(
            dynamicId: String,
            cid: String,
            uid: String,
            commentId: String,
            banTalkingExpireTime: Long?,
            isFromServer: Boolean
        ) = DynamicCommentFragment().apply {
            arguments = bundleOf(KEY_DYNAMIC_ID to dynamicId, KEY_COMMENT_ID to commentId)
        }
    }
}
