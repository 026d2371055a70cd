/*
 * For an AppException, passes errorMsg to ToastUtils.showShort, then takes the fragment's video
 * adapter's loadMoreModule twice: once to enable load-more, then to mark the load as failed.
 */
package com.galrodex.zaldador.ui.server

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

class CreateObserverErrorHandler(private val fragment: ServerVideoListFragment) :
    Function1<AppException, Unit> {
    override fun invoke(it: AppException) {
        ToastUtils.showShort(it.errorMsg)
        // Each call reads the adapter again through videoAdapterOf.
        ServerVideoListFragment.`videoAdapterOf`(fragment).loadMoreModule
            .isEnableLoadMore = true
        ServerVideoListFragment.`videoAdapterOf`(fragment).loadMoreModule
            .loadMoreFail()
    }
}
