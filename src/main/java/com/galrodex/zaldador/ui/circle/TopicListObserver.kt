/*
 * Puts a received topic list into the fragment's topic adapter and does nothing while the adapter
 * is null.
 */
package com.galrodex.zaldador.ui.circle

import com.galrodex.model.bean.ServerTopicListBean

class TopicListObserver internal constructor(private val fragment: PublishDynamicFragment) : (ServerTopicListBean) -> Unit {
    override fun invoke(result: ServerTopicListBean) {
        val topicAdapter = fragment.topicAdapter
        topicAdapter?.setList(result.data)
    }

}
