package com.galrodex.zaldador.ui.dynamic

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.model.bean.LikeUser
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.mvvm.ext.parseState
import com.galrodex.viewmodel.DynamicViewModel

/**
 * The people who liked one post, as a row of their avatars (the first page of the post's likes).
 * refresh() reloads it after a like or an unlike; without a view it does nothing.
 */
class DynamicLikedFragment : BaseFragment<DynamicViewModel, ViewDataBinding>() {

    private val adapter = DynamicDetailLikeAdapter()
    private var dynamicId = ""

    override fun layoutId() = R.layout.fragment_dynamic_liked

    override fun initView(savedInstanceState: Bundle?) {
        dynamicId = arguments?.getString(KEY_DYNAMIC_ID) ?: ""
        requireView().findViewById<RecyclerView>(R.id.rv_liked).let {
            it.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            it.adapter = adapter
        }
    }

    override fun createObserver() {
        mViewModel.likePage.observe(viewLifecycleOwner) { state ->
            parseState(state, { adapter.setList(it?.users) })
        }
    }

    override fun lazyLoadData() = refresh()

    fun refresh() {
        if (view == null) return
        // Object type 1 is a post, as the detail screen likes it.
        mViewModel.loadFeedLikePage(dynamicId, 1, PAGE_SIZE, "")
    }

    /** The user who just liked the post comes first in the row; one who took the like back leaves it. */
    fun addLikeUser(user: LikeUser) = adapter.addData(0, user)

    fun removeLikeUser(uid: String) {
        adapter.data.firstOrNull { it.id == uid }?.let { adapter.remove(it) }
    }

    companion object {
        private const val KEY_DYNAMIC_ID = "KEY_DYNAMIC_ID"
        private const val PAGE_SIZE = 20

        /** The author's id, the circle id and the origin flag are the detail screen's; the list needs only the post. */
        fun newInstance(dynamicId: String, uid: String, cid: String, isFromServer: Boolean) =
            DynamicLikedFragment().apply { arguments = bundleOf(KEY_DYNAMIC_ID to dynamicId) }
    }
}
