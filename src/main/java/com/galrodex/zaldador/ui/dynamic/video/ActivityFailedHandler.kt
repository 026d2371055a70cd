/*
 * When the dynamic fails to load, reports the error and hides the bottom bar. If the fragment is
 * enabled, it then rebuilds the page from its list item, when one exists.
 */
package com.galrodex.zaldador.ui.dynamic.video

import com.galrodex.mvvm.ext.view.hide
import com.galrodex.mvvm.network.AppException

class ActivityFailedHandler(
    private val fragment: DynamicVideoContentFragment
) : (AppException) -> Unit {
    override fun invoke(error: AppException) {
        fragment.handleError(error)
        fragment.mDatabind.llBottomContent.hide()
        if (fragment.isEnabled) {
            fragment.getDynamicListItem()?.let(fragment::loadFromListItem)
        }
    }
}
