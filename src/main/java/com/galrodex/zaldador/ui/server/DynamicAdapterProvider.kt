/*
 * Singleton factory that returns a new DynamicListVideoAdapter on every call.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.ui.server.adapter.DynamicListVideoAdapter

object DynamicAdapterProvider : Function0<DynamicListVideoAdapter> {
    override fun invoke(): DynamicListVideoAdapter = DynamicListVideoAdapter()
}
