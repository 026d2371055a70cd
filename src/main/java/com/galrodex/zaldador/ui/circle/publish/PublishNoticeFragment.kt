/*
 * Fragment for publishing a notice. It sets the notice channel type when constructed, takes a
 * DynamicViewModel scoped to itself, and clears its view cache once its view is torn down.
 */
package com.galrodex.zaldador.ui.circle.publish

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.galrodex.model.bean.PublishCircleChannelType
import com.galrodex.viewmodel.DynamicViewModel

class PublishNoticeFragment : DefImplPublishFragment() {
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    init {
        setPublishChannelType(PublishCircleChannelType.PUBLISH_TYPE_NOTICE.value)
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
