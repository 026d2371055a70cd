/*
 * Fragment for publishing a default-type post. It fixes its channel type when it is constructed,
 * gets a DynamicViewModel scoped to itself, and empties its view cache whenever its view is
 * destroyed.
 */
package com.galrodex.zaldador.ui.circle.publish

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.galrodex.model.bean.PublishCircleChannelType
import com.galrodex.viewmodel.DynamicViewModel

class PublishDynamicFragment : DefImplPublishFragment() {
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * This runs at construction, before any lifecycle callback reads the type.
     */
    init {
        setPublishChannelType(PublishCircleChannelType.DEFAULT.value)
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
