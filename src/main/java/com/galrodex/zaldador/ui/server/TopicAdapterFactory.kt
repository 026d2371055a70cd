/*
 * Supplier object that returns a new TopicAdapter on each call.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.ui.server.adapter.TopicAdapter

/**
 * 工厂类：TopicAdapter
 */
object TopicAdapterFactory : () -> TopicAdapter {

    override fun invoke(): TopicAdapter =
        TopicAdapter()
}
