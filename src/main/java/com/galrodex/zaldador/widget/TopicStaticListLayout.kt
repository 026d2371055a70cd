/*
 * Shows a non-scrolling list of topics inside a frame that hides itself when there is nothing to
 * show. The constructors inflate the bound layout and wire the adapter before any data arrives.
 * setData copies the given list into the adapter and toggles the root frame. A tap on a row is
 * routed through onTopicClick to whatever callback the host has set.
 */
package com.galrodex.zaldador.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.galrodex.zaldador.R
import com.galrodex.zaldador.databinding.LayoutTopicStaticListBinding
import com.galrodex.zaldador.ui.circle.adapter.TopicShowAdapter
import com.galrodex.model.bean.ServerTopicBean
import com.galrodex.mvvm.ext.util.inflater
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible

class TopicStaticListLayout : FrameLayout {
    /**
     * Set by the host; while it is null, taps on rows are ignored.
     */
    var dynamicTopicClickListener: ((ServerTopicBean) -> Unit)? = null

    private val topicAdapter = TopicShowAdapter(false)
    lateinit var mBinding: LayoutTopicStaticListBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        // The other two constructors delegate here, so inflation always happens and mBinding is
        // ready before initView touches it.
        mBinding = DataBindingUtil.inflate(context.inflater!!, R.layout.layout_topic_static_list, this, true)
        initView()
    }
    private fun onTopicClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // getOrNull and the type check turn a stale or out-of-range position into a no-op instead
        // of a crash.
        val data = adapter.data.getOrNull(position)
        if(data is ServerTopicBean){
            dynamicTopicClickListener?.invoke(data)
        }
    }

    fun initView() {
        topicAdapter.setOnItemClickListener(::onTopicClick)
        mBinding.rvTopicList.adapter = topicAdapter
        context?.let {
            // The list is shown in full, so it does not scroll by itself
            mBinding.rvTopicList.layoutManager = object : LinearLayoutManager(it) {
                override fun canScrollVertically(): Boolean = false
            }
        }
    }

    fun setData(list: List<ServerTopicBean>?) {
        // The adapter gets its own copy, so later changes to the caller's list do not reach it; a
        // null list becomes an empty one.
        val tempList = arrayListOf<ServerTopicBean>()
        list?.also { tempList.addAll(it) }
        topicAdapter.setList(tempList)
        // Null and empty both hide flRoot, e.g. setData(null) clears the rows and gone() takes the
        // frame out of the layout.
        val isEmpty = list.isNullOrEmpty()
        mBinding.flRoot.run {
            if (isEmpty)
                gone()
            else
                visible()
        }
    }
}
