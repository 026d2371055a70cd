/*
 * Reports the new total (0 if null) to any expire listener, then drops the deleted comment by id.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.model.bean.DeleteLogicBean

class DeleteSuccess(private val owner: QACommentFragment) {
    fun onCommentDeleted(it: DeleteLogicBean) {
        owner.getExpireListener()?.invoke(it.total ?: 0L)
        owner.onCommentDeleted(it.id)
    }
}
