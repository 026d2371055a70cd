package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.ui.server.adapter.ServerQuestionListAdapter

/**
 * ServerQuestionListAdapter 工厂
 */
object ServerQuestionListAdapterFactory : () -> ServerQuestionListAdapter {

    /**
     * Returns a new adapter on every call, so instances are never shared.
     */
    override fun invoke(): ServerQuestionListAdapter =
        ServerQuestionListAdapter()
}
