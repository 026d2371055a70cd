/*
 * Fragment for publishing a strategy post. It sets the strategy channel type in its initializer,
 * gets a DynamicViewModel tied to this fragment, and drops its cached views after the view is
 * destroyed.
 */
package com.galrodex.zaldador.ui.circle.publish

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.galrodex.model.bean.PublishCircleChannelType
import com.galrodex.viewmodel.DynamicViewModel

class PublishStrategyFragment : DefImplPublishFragment() {
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    init {
        setPublishChannelType(PublishCircleChannelType.PUBLISH_TYPE_STRATEGY.value)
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
