/*
 * When a like succeeds, hands control to the fragment's onLikeRequested.
 */
package com.galrodex.zaldador.ui.dynamic.video

import com.galrodex.model.bean.LikeLogicBean

class LikeSuccessHandler(
    private val fragment: DynamicVideoContentFragment
) : (LikeLogicBean) -> Unit {
    override fun invoke(result: LikeLogicBean) {
        fragment.onLikeRequested()
    }
}
