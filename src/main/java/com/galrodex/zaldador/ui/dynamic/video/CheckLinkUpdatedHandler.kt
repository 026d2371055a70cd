/*
 * Applies the checked link with no allow check, unlike the result handler, then clears the link
 * text.
 */
package com.galrodex.zaldador.ui.dynamic.video

import com.galrodex.model.bean.CheckLinkBean

class CheckLinkUpdatedHandler(
    private val fragment: DynamicVideoContentFragment
) : (CheckLinkBean) -> Unit {
    override fun invoke(result: CheckLinkBean) {
        fragment.handleLinkBean(result)
        fragment.setLinkText("")
    }
}
