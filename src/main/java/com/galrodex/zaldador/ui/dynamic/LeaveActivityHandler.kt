/*
 * Closes the detail page; JoinServerHandler uses it as the join callback.
 */
package com.galrodex.zaldador.ui.dynamic

class LeaveActivityHandler(private val activity: DynamicDetailActivity) :
    () -> Unit {
    override fun invoke() {
        // 回调方法，在确认加入服务器后执行
        // 结束当前的动态详情页面
        activity.finish()
    }

}
