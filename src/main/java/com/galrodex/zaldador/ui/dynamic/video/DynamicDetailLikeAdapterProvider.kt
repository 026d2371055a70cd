/*
 * Supplies a new DynamicDetailLikeAdapter on every call, so no adapter instance is shared.
 */
package com.galrodex.zaldador.ui.dynamic.video

import com.galrodex.zaldador.ui.dynamic.DynamicDetailLikeAdapter

object DynamicDetailLikeAdapterProvider : () -> DynamicDetailLikeAdapter {

    override fun invoke(): DynamicDetailLikeAdapter = DynamicDetailLikeAdapter()
}
