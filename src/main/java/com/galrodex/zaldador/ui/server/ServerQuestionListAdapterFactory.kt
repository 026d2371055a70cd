/*
 * Supplier object that builds a new DynamicListAdapter on every call, taking no arguments.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.ui.server.adapter.DynamicListAdapter

/**
 * ServerQuestionListAdapter 工厂
 */
object ServerQuestionListAdapterFactory : () -> DynamicListAdapter {

    override fun invoke(): DynamicListAdapter =
        DynamicListAdapter()
}
