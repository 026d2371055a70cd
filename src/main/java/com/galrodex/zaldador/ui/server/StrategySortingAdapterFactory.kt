/*
 * Supplier object that builds a new StrategySortingAdapter on every call, taking no arguments.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.ui.server.adapter.StrategySortingAdapter

/**
 * StrategySortingAdapter 工厂
 */
object StrategySortingAdapterFactory : () -> StrategySortingAdapter {

    override fun invoke(): StrategySortingAdapter =
        StrategySortingAdapter()
}
