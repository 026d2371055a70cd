/*
 * When a server's search result arrives, this shows a join confirmation dialog for that server.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.zaldador.widget.dialog.JoinServerDialogFragment
import com.galrodex.model.bean.SearchCircleBean

/**
 * 处理加入服务器的监听器。
 *
 * @property activity 动态详情页面的实例。
 */
class JoinServerHandler(private val activity: DynamicDetailActivity) :
    (SearchCircleBean) -> Unit {
    override fun invoke(result: SearchCircleBean) {
        // 获取到服务器信息后的回调方法

        // 显示加入服务器确认框，传入搜索到的服务器信息
        val dialog = JoinServerDialogFragment(result)
        // Confirming the join closes this detail page through LeaveActivityHandler.
        dialog.onJoinCallback = LeaveActivityHandler(activity)
        // Dismissing the dialog does nothing.
        dialog.onDismissCallback = NoOpAction
        dialog.show(activity.supportFragmentManager, "joinServer")
    }

}
