/*
 * Supplier object that builds a new StrategyBannerAdapter with the fixed arguments 8f and 0f on
 * each call.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.ui.server.adapter.StrategyBannerAdapter

/**
 * BannerAdapter 工厂
 */
object StrategyBannerAdapterFactory : () -> StrategyBannerAdapter {

    override fun invoke(): StrategyBannerAdapter =
        StrategyBannerAdapter(8f, 0f)
}
