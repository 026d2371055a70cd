package com.galrodex.zaldador.ui.circle.publish

import androidx.fragment.app.Fragment

/** Base of the publish screens; the mode a publish screen opens in comes with its arguments. */
abstract class BasePublishFragment : Fragment() {

    /** PUBLISH_DYNAMIC_TYPE: a new post or the edit of one. */
    enum class PublishDynamicType(private val type: Int) {
        PUBLISH_FIRST(0),
        PUBLISH_EDIT(1);

        fun type(): Int = type
    }
}
