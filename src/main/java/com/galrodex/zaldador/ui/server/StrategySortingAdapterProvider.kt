/*
 * Singleton factory that returns a new StrategySortingAdapter on every invoke, so callers never
 * share an instance.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.ui.server.adapter.StrategySortingAdapter

object StrategySortingAdapterProvider : Function0<StrategySortingAdapter> {
    override fun invoke(): StrategySortingAdapter = StrategySortingAdapter()
}
