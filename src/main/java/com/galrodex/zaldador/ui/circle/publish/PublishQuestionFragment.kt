/*
 * Fragment for publishing a question post, with the ask-question channel type fixed at
 * construction. Its DynamicViewModel lives in this fragment's scope, and its view cache is emptied
 * after each onDestroyView.
 */
package com.galrodex.zaldador.ui.circle.publish

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.galrodex.model.bean.PublishCircleChannelType
import com.galrodex.viewmodel.DynamicViewModel

class PublishQuestionFragment : DefImplPublishFragment() {
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    init {
        setPublishChannelType(PublishCircleChannelType.PUBLISH_TYPE_ASK_QUESTION.value)
    }

    override fun createViewModel() =
        ViewModelProvider(this)[DynamicViewModel::class.java]

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    override fun clearViews() {
        viewCache.clear()
    }

}
