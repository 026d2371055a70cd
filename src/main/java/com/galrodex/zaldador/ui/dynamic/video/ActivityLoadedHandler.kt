/*
 * When the dynamic loads, binds it to the fragment and, if the fragment's isEnabled flag is set,
 * calls onNoOp.
 */
package com.galrodex.zaldador.ui.dynamic.video

import com.galrodex.model.bean.ActivityV1

class ActivityLoadedHandler(
    private val fragment: DynamicVideoContentFragment
) : (ActivityV1) -> Unit {
    override fun invoke(activity: ActivityV1) {
        fragment.bindDynamic(activity)
        if (fragment.isEnabled) {
            fragment.onNoOp()
        }
    }
}
