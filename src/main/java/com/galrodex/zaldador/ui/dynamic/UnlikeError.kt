/*
 * Maps a failed unlike request to UI reactions by error code: 420 treats the whole post as deleted
 * and closes the page, 421 marks the target comment as deleted in the list, and any other code
 * toasts the server message. The list position comes from the callback's unlikePosition, which is
 * reset to -1 once used.
 */
package com.galrodex.zaldador.ui.dynamic

import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.model.bean.bus.DynamicOperateBean
import com.galrodex.mvvm.network.AppException
import com.jeremyliao.liveeventbus.LiveEventBus

class UnlikeError(private val owner: QACommentFragment) {
    // 取消点赞失败
    fun onUnlikeError(it: AppException) {
        if (it.errCode == 420) {
            ToastUtils.showShort(owner.getString(R.string.txt_this_dynamic_has_delete_des))
            // Operation type 4 with the topic id is posted to the bus before this page closes.
            LiveEventBus.get<DynamicOperateBean>("BUS_KEY_DYNAMIC_OPERATE").post(
                DynamicOperateBean(
                    "", owner.topicId, 4
                )
            )
            // 动态被删除
            owner.closePage()
        } else if (it.errCode == 421) {
            ToastUtils.showShort(owner.getString(R.string.txt_comment_is_delete))
            if (null != owner.callBack && null != owner.adapter) {
                val position = owner.callBack?.unlikePosition
                // A null or negative position means there is no pending unlike target, so the list
                // stays unchanged.
                if (null != position && position >= 0) {
                    val item = owner.adapter?.getItem(position)
                    if (null != item) {
                        item.is_delete = true
                        owner.adapter?.setData(position, item)
                        owner.callBack?.unlikePosition = -1
                        // 如果是初始化的comment也给删除调了
                        if (!TextUtils.isEmpty(owner.commentId)) {
                            if (owner.commentId == item.id) {
                                LiveEventBus.get<String>("BUS_KEY_DYNAMIC_COMMENT_DELETE")
                                    .post(item.id)
                            }
                        }
                    }
                }
            }
        } else {
            ToastUtils.showShort(it.errorMsg)
        }
    }
}
