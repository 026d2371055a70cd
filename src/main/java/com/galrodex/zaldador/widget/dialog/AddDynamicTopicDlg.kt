/*
 * Bottom-sheet dialog for picking topics for a post within one server. newInstance puts the server
 * id in the arguments. initView reads that id, sizes and expands the sheet, wires both lists, and
 * asks DynamicViewModel for the server's topic list, whose result feeds the hot list. Tapping a
 * hot topic hands it to the selected adapter unless one with the same id is already there, the
 * close icon on a selected topic acts on that position, and confirm passes the selected data to
 * the listener before dismissing. setSelectedTopics and setTopicSelectListener touch only fields,
 * so the host can call them right after newInstance.
 */
package com.galrodex.zaldador.widget.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseBottomSheetDialogFragment
import com.galrodex.zaldador.databinding.FragmentAddDynamicTopicBinding
import com.galrodex.zaldador.ext.createEmptyView
import com.galrodex.zaldador.ui.circle.adapter.PubAddTopicAdapter
import com.galrodex.zaldador.ui.circle.adapter.TopicShowAdapter
import com.galrodex.model.bean.ServerTopicBean
import com.galrodex.model.bean.ServerTopicListBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.state.ResultState
import com.galrodex.mvvm.util.ZHToastUtils
import com.galrodex.viewmodel.DynamicViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class AddDynamicTopicDlg : BaseBottomSheetDialogFragment() {
    private var serverId: String? = null
    lateinit var mBinding: FragmentAddDynamicTopicBinding
    private var selectListener: TopicSelectListener? = null

    private val selectedTopicAdapter = TopicShowAdapter(true)
    private val hotAdapter by lazy { PubAddTopicAdapter() }
    private val dynamicViewModel by lazy { ViewModelProvider(this)[DynamicViewModel::class.java] }

    /**
     * Keeps the no-selected-topic label in step with the selected list; onChanged fires only for
     * whole-set changes such as notifyDataSetChanged, and the label hides whenever the list holds
     * at least one topic.
     */
    private val selectedDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            mBinding.tvNoSelectedTopic.isGone = selectedTopicAdapter.data.size > 0
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewDataBinding {
        mBinding = FragmentAddDynamicTopicBinding.inflate(inflater, container, false)
        return mBinding
    }

    /**
     * Copies the argument into a fresh list, which stays empty when null, and passes it to
     * selectedTopicAdapter.x0.
     */
    fun setSelectedTopics(selectedTopics: ArrayList<ServerTopicBean>?) {
        val topics = ArrayList<ServerTopicBean>()
        selectedTopics?.let {
            topics.addAll(selectedTopics)
        }
        selectedTopicAdapter.setList(topics)
    }

    fun setTopicSelectListener(topicSelectListener: TopicSelectListener) {
        this.selectListener = topicSelectListener
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView(savedInstanceState: Bundle?) {
        serverId = arguments?.getString("KEY_SERVER_ID")

        // 设置高度
        val lp = mBinding.clContent.layoutParams
        lp?.let {
            // Fixes the content height at 90% of ScreenUtils.getScreenHeight(), truncated to an int.
            lp.height = (ScreenUtils.getScreenHeight() * 0.9).toInt()
            mBinding.clContent.layoutParams = it
        }

        val behavior = (dialog as? BottomSheetDialog)?.behavior
        behavior?.apply {
            // A peekHeight of 0 combined with STATE_EXPANDED and skipCollapsed opens the sheet
            // fully and keeps it from resting in a collapsed state.
            peekHeight = 0
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }

        mBinding.ivClose.setOnClickListener {
            onCloseClick(it)
        }
        mBinding.tvConfirm.setOnClickListener {
            onConfirmClick(it)
        }
        mBinding.rvSelectedTopic.adapter = selectedTopicAdapter
        context?.let {
            mBinding.rvSelectedTopic.layoutManager =
                object : LinearLayoutManager(it, RecyclerView.HORIZONTAL, false) {}
        }
        selectedTopicAdapter.addChildClickViewIds(R.id.iv_topic_close)
        selectedTopicAdapter.setOnItemChildClickListener { adapter, view, position ->
            onSelectedTopicChildClick(adapter, view, position)
        }
        selectedTopicAdapter.registerAdapterDataObserver(selectedDataObserver)
        // The observer only reacts to later changes, so the label is set once here for topics
        // handed in earlier through setSelectedTopics.
        mBinding.tvNoSelectedTopic.isGone = selectedTopicAdapter.data.size > 0

        mBinding.rvHotTopic.adapter = hotAdapter
        mBinding.rvHotTopic.layoutManager = LinearLayoutManager(requireContext())
        hotAdapter.setOnItemClickListener { adapter, view, position ->
            onHotTopicClick(adapter, view, position)
        }
        initObserver()
        // serverId is passed on as read, even when the argument is missing and it is null.
        dynamicViewModel.loadServerTopicList(serverId)
    }

    override fun onDestroy() {
        selectedTopicAdapter.unregisterAdapterDataObserver(selectedDataObserver)
        super.onDestroy()
    }

    private fun initObserver() {
        dynamicViewModel.serverTopicList.observe(this) {
            onResultState(it)
        }
        dynamicViewModel.dynamicTopic
    }

    private fun onResultState(state: ResultState<ServerTopicListBean>) {
        // On success the loaded list goes to hotAdapter.x0; on failure the error message is
        // toasted and the dialog closes.
        parseState(state, {
            hotAdapter.setList(it.data)
        }, {
            ZHToastUtils.showToast(it.appErrorMessage)
            dismiss()
        })
        // Runs after every state, success or failure, and builds the common empty view with its
        // image, no-topic text, 150 top margin and 11 top padding whenever hotAdapter.hasEmptyView() is
        // false.
        if (!hotAdapter.hasEmptyView()) {
            hotAdapter.setEmptyView(
                createEmptyView(
                    layoutInflater,
                    imageRes = R.drawable.ic_empty_common,
                    textRes = R.string.no_dynamic_topic_tips,
                    marginTop = 150f,
                    textMarginTop = 11f,
                )
            )
        }
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    private fun onHotTopicClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // getOrNull and the safe cast turn a stale position or a non-topic item into a no-op.
        val bean = adapter.data.getOrNull(position)
        (bean as? ServerTopicBean)?.let { data ->
            val local = selectedTopicAdapter.data.firstOrNull {
                it.id == data.id
            }
            if (local != null) {
                ZHToastUtils.showToastRes(R.string.can_not_add_duplicate_topic)
            }
            if (local == null) {
                selectedTopicAdapter.addData(data)
                // This full refresh is what triggers selectedDataObserver, so the empty label can
                // hide after the first pick.
                selectedTopicAdapter.notifyDataSetChanged()
            }
        }

    }

    private fun onConfirmClick(v: View) {
        // The listener, if one is set, gets the selected adapter's data as it stands at confirm
        // time; with no listener the dialog just closes.
        selectListener?.onTopicsSelected(selectedTopicAdapter.data)
        dismiss()
    }

    private fun onSelectedTopicChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            // Only the close icon id is acted on; other child views of a selected topic are
            // ignored.
            R.id.iv_topic_close -> {
                selectedTopicAdapter.removeAt(position)
                mBinding.tvNoSelectedTopic.isGone = selectedTopicAdapter.data.size > 0
            }
        }
    }

    interface TopicSelectListener {
        fun onTopicsSelected(topics: List<ServerTopicBean>)
    }

    companion object {
        /**
         * Stores serverId under KEY_SERVER_ID, the key initView reads; a null id is stored as
         * null.
         */
        fun newInstance(serverId: String?): AddDynamicTopicDlg {
            val dlg = AddDynamicTopicDlg()
            val bundle = Bundle()
            bundle.putString("KEY_SERVER_ID", serverId)
            dlg.arguments = bundle
            return dlg
        }
    }
}
