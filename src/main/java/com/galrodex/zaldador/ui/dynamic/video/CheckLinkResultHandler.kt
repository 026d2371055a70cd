/*
 * Applies a checked link only when the server marks it allowed. The link text is cleared in either
 * case.
 */
package com.galrodex.zaldador.ui.dynamic.video

import com.galrodex.model.bean.CheckLinkBean

class CheckLinkResultHandler(
    private val fragment: DynamicVideoContentFragment
) : (CheckLinkBean) -> Unit {
    override fun invoke(result: CheckLinkBean) {
        if (result.allow == true) {
            fragment.handleLinkBean(result)
        }
        fragment.setLinkText("")
    }
}
