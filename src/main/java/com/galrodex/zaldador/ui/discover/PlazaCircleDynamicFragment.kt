/*
 * Plaza variant of the dynamic list fragment. Pages come from loadPlazaDynamicList using the base
 * class's page index and size, and initView switches plaza mode on.
 */
package com.galrodex.zaldador.ui.discover

import android.os.Bundle
import com.galrodex.zaldador.ui.mine.circle.BaseDynamicListFragment
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.viewmodel.DynamicViewModel

class PlazaCircleDynamicFragment : BaseDynamicListFragment<DynamicViewModel>() {

    companion object {}

    override fun loadDynamicList() {
        mViewModel.loadPlazaDynamicList(getPageIndex(), getPageSize())
    }

    override fun initView() {
        setPlazaMode(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both types are set before super.onCreate, so they are already in place when the base
        // onCreate runs.
        setPageType(11)
        setSourceType(11)
        super.onCreate(savedInstanceState)
        val bundle = arguments
        // With no arguments no page entity is set. Missing keys pass null into createPageEntity.
        if (bundle != null) {
            val uploadPageId = bundle.getString("KEY_UPLOAD_PAGE_ID")
            val uploadPageName = bundle.getString("KEY_UPLOAD_PAGE_NAME")
            setPageEntity(ConversionEntityUtils.createPageEntity(uploadPageId, uploadPageName))
        }
    }
}
