package com.galrodex.zaldador.ui.circle.publish

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.galrodex.viewmodel.DynamicViewModel
import com.galrodex.zaldador.ui.circle.PublishDynamicFragment

/**
 * The publish page behind the home graph's publish destinations (a post, a notice, a question, a
 * guide): the circle's full publish page, each subclass fixing the channel type it publishes when
 * it is built. The arguments' PUBLISH_CIRCLE_CHANNEL_TYPE, when given, still comes first.
 */
abstract class DefImplPublishFragment : PublishDynamicFragment() {

    fun setPublishChannelType(type: Int) {
        channelType = type
    }

    open fun createViewModel(): DynamicViewModel = ViewModelProvider(this)[DynamicViewModel::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = createViewModel()
    }
}
