package com.galrodex.zaldador.ui.dynamic

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.ext.openScheme
import com.galrodex.zaldador.ext.toUserPage
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.DynamicComment
import com.galrodex.model.bean.DynamicCommentPageBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.viewmodel.DynamicViewModel

/**
 * The comments under one post, a page at a time with the last comment's id as the cursor, the
 * page holding commentId first when one is given. A long press deletes a comment of one's own,
 * or any comment when the circle gives manage rights (setHasManagePrivilege). A tap on a comment
 * or reply answers it (DynamicCommentReplyDialogFragment), its praise likes it and its avatar opens
 * the user's card, as QACommentFragment does.
 */
class DynamicCommentFragment : BaseFragment<DynamicViewModel, ViewDataBinding>() {

    private val adapter = QaCommentAdapter()
    private var dynamicId = ""
    private var commentId = ""
    private var lastCommentId = ""
    private var banTalkingExpireTime = 0L
    private var hasManagePrivilege = false
    private var onDeleted: ((Long) -> Unit)? = null

    override fun getLayoutId() = R.layout.fragment_dynamic_comment

    override fun initView(savedInstanceState: Bundle?) {
        dynamicId = arguments?.getString(KEY_DYNAMIC_ID) ?: ""
        commentId = arguments?.getString(KEY_COMMENT_ID) ?: ""
        banTalkingExpireTime = arguments?.getLong(KEY_BAN_TIME) ?: 0L
        adapter.currentUserId = CacheUtil.getUid()
        adapter.setEmptyView(R.layout.empty_dynamic_comment)
        adapter.loadMoreModule.setOnLoadMoreListener { loadComments() }
        adapter.setOnItemLongClickListener { _, _, position ->
            adapter.getItemOrNull(position)?.let { confirmDelete(it) }
            true
        }
        adapter.setOnItemClickListener { _, _, position -> adapter.getItemOrNull(position)?.let { showReplyDialog(it) } }
        adapter.addChildClickViewIds(R.id.siv_avatar, R.id.ll_praise)
        adapter.setOnItemChildClickListener { _, view, position ->
            val comment = adapter.getItemOrNull(position) ?: return@setOnItemChildClickListener
            if (view.id == R.id.ll_praise) like(comment) else comment.getUser()?.id?.let { toUserPage(it) }
        }
        adapter.replyListener = object : QaCommentAdapter.ReplyLogicCallBackListener {
            override fun onReplyLongPress(view: View, parentPosition: Int, position: Int, item: Any?) {
                (item as? DynamicComment)?.let { confirmDelete(it) }
            }

            override fun onLinkClick(parentPosition: Int, position: Int, item: Any?, linkStr: String) = openScheme(requireActivity(), linkStr)

            override fun onContentClick(parentPosition: Int, position: Int, item: Any?) {
                (item as? DynamicComment)?.let { showReplyDialog(it) }
            }

            override fun onPraiseClick(view: View, parentPosition: Int, position: Int, item: Any?) {
                (item as? DynamicComment)?.let { like(it) }
            }

            override fun onAvatarClick(parentPosition: Int, position: Int, item: Any?) {
                (item as? DynamicComment)?.getUser()?.id?.let { toUserPage(it) }
            }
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
        // A reply goes under the comment it sits under (its pid); the page's view model counts it.
        viewModel.replyResult.observe(viewLifecycleOwner) { state ->
            parseState(state, { reply ->
                adapter.data.indexOfFirst { it.getId() == reply.getPid() }.takeIf { it >= 0 }?.let {
                    adapter.data[it].setChilds((adapter.data[it].getChilds() ?: arrayListOf()).apply { add(reply) })
                    adapter.notifyItemChanged(it + adapter.headerLayoutCount)
                }
            }, { ToastUtils.showShort(it.errorMsg) })
            ViewModelProvider(requireActivity())[DynamicViewModel::class.java].replyResult.value = state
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

    /** Replies to a comment, or to a reply under the same comment; refused while the user is banned from talking (seconds). */
    private fun showReplyDialog(comment: DynamicComment) {
        if (banTalkingExpireTime * 1000 > System.currentTimeMillis()) {
            ToastUtils.showShort(R.string.ban_talk_tips)
            return
        }
        DynamicCommentReplyDialogFragment().apply {
            setReplyToName(comment.getUser()?.nickname ?: "")
            setCallBackListener { content ->
                viewModel.addFeedCommentReply(dynamicId, 1, content, comment.getPid().takeUnless { it.isNullOrEmpty() } ?: comment.getId(),
                    comment.getId(), topicIds = null)
            }
        }.show(childFragmentManager, "DynamicCommentReplyDialogFragment")
    }

    /** Likes or unlikes a comment (object type 2); the row shows it at once. */
    private fun like(comment: DynamicComment) {
        val liked = !comment.is_like()
        if (liked) viewModel.addFeedLike(comment.getId(), 2) else viewModel.cancelFeedLike(comment.getId(), 2)
        comment.set_like(liked)
        comment.setLike_count(if (liked) comment.getLike_count() + 1 else maxOf(0, comment.getLike_count() - 1))
        adapter.notifyDataSetChanged()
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
        private const val KEY_BAN_TIME = "KEY_BAN_TIME"
        private const val PAGE_SIZE = 20

        /** The circle id, author id and origin flag are the detail screen's; the list needs the post, the comment to show first and the ban time (seconds). */
        fun newInstance(
            dynamicId: String,
            cid: String,
            uid: String,
            commentId: String,
            banTalkingExpireTime: Long?,
            isFromServer: Boolean
        ) = DynamicCommentFragment().apply {
            arguments = bundleOf(KEY_DYNAMIC_ID to dynamicId, KEY_COMMENT_ID to commentId, KEY_BAN_TIME to (banTalkingExpireTime ?: 0L))
        }
    }
}
