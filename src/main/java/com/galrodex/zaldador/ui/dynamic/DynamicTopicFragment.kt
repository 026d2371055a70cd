/*
 * A topic's page: the topic's name, description and counts (GET /server/v1/topic/detail) above
 * the topic's posts, a ServerQuestionListFragment of the topic. It opens over the screen it is
 * started from, in that activity's content, and goes back with the back key or its back button.
 */
package com.galrodex.zaldador.ui.dynamic

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.model.bean.DynamicTopicBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.viewmodel.DynamicViewModel
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.ui.circle.server.constant.DynamicOrderType
import com.galrodex.zaldador.ui.server.ServerQuestionListFragment

class DynamicTopicFragment : BaseFragment<DynamicViewModel, ViewDataBinding>() {
    /**
     * Read from the arguments, and "" when absent. Both the child list and the topic detail
     * request use it.
     */
    private var topicId = ""

    companion object {
        const val KEY_TOPIC_ID = "KEY_TOPIC_ID"
        const val KEY_PAGE_NAME = "KEY_PAGE_NAME"

        /** The feed list type of a topic's posts. */
        const val TOPIC_LIST_TYPE = 4

        /**
         * Adds the page on top of android.R.id.content rather than replacing it, tagged "topic"
         * plus the id, and puts the transaction on the back stack. pageName goes into the
         * arguments under KEY_PAGE_NAME. If the activity is not a FragmentActivity, nothing
         * happens.
         */
        fun start(activity: Activity, topicId: String, pageName: String = "") {
            val fragment = DynamicTopicFragment()
            fragment.arguments = bundleOf(KEY_TOPIC_ID to topicId, KEY_PAGE_NAME to pageName)
            (activity as? FragmentActivity)?.supportFragmentManager?.beginTransaction()
                ?.add(android.R.id.content, fragment, "topic$topicId")
                ?.addToBackStack(null)
                ?.commit()
        }
    }

    override fun layoutId(): Int = R.layout.fragment_dynamic_topic

    override fun initView(savedInstanceState: Bundle?) {
        topicId = arguments?.getString(KEY_TOPIC_ID).orEmpty()
        requireView().findViewById<android.view.View>(R.id.iv_topic_back).setOnClickListener {
            // Popping the parent manager's back stack undoes the add from start().
            parentFragmentManager.popBackStack()
        }
        // Only on first creation. After a recreation the child manager restores the list fragment
        // itself, so replacing it here would throw away the restored one.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().replace(
                R.id.fl_topic_list,
                ServerQuestionListFragment.newInstance(TOPIC_LIST_TYPE, DynamicOrderType.NEW, dynamicTopicId = topicId)
            ).commit()
        }
    }

    override fun createObserver() {
        // On success the topic's fields are bound; on failure the error is toasted.
        mViewModel.dynamicTopic.observe(viewLifecycleOwner) { state ->
            parseState(state, { bindTopic(it) }, { ToastUtils.showShort(it.errorMsg) })
        }
    }

    override fun lazyLoadData() {
        // The answer arrives through dynamicTopic, which createObserver watches.
        mViewModel.loadDynamicTopic(topicId)
    }

    private fun bindTopic(topic: DynamicTopicBean) {
        val view = requireView()
        // The name gets a "#" prefix, so a topic "games" reads "#games". A null name gives "#".
        view.findViewById<TextView>(R.id.tv_topic_name).text = "#${topic.topic.orEmpty()}"
        view.findViewById<TextView>(R.id.tv_topic_desc).text = topic.desc.orEmpty()
        // A null total of posts or of participants shows as 0 in the formatted count string.
        view.findViewById<TextView>(R.id.tv_topic_count).text =
            getString(R.string.topic_detail_count, (topic.total_activity ?: 0).toString(), (topic.total_participate ?: 0).toString())
    }
}
