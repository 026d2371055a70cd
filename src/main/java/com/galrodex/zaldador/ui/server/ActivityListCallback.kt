/*
 * Function object that passes each loaded MineActivityListBean, unchanged, to the fragment's
 * bindActivityList.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.model.bean.MineActivityListBean

/** 回调：加载活动列表 */
class ActivityListCallback(private val fragment: ServerQuestionListFragment)
    : (MineActivityListBean) -> Unit {

    override fun invoke(it: MineActivityListBean) {
        fragment.bindActivityList(it)
    }
}
