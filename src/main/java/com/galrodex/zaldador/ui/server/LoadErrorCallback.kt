/*
 * Handles a load failure by showing errorMsg as a toast, then enabling load-more and marking the
 * fragment adapter's load-more as failed.
 */
package com.galrodex.zaldador.ui.server

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

/** 回调：加载失败 */
class LoadErrorCallback(private val fragment: ServerQuestionListFragment)
    : (AppException) -> Unit {

    override fun invoke(it: AppException) {
        ToastUtils.showShort(it.errorMsg)
        fragment.myDynamicAdapter.loadMoreModule.isEnableLoadMore = true
        fragment.myDynamicAdapter.loadMoreModule.loadMoreFail()
    }
}
