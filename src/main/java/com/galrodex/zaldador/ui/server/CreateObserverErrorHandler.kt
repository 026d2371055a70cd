/*
 * For an AppException, passes errorMsg to ToastUtils.A, then calls N() on the fragment's video
 * adapter twice: once followed by w(true), then followed by s().
 */
package com.galrodex.zaldador.ui.server

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

class CreateObserverErrorHandler(private val fragment: ServerVideoListFragment) :
    Function1<AppException, Unit> {
    override fun invoke(it: AppException) {
        ToastUtils.A(it.errorMsg)
        // Each call reads the adapter again through videoAdapterOf.
        ServerVideoListFragment.`videoAdapterOf`(fragment).N()
            .w(true)
        ServerVideoListFragment.`videoAdapterOf`(fragment).N()
            .s()
    }
}
