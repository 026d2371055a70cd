package com.galrodex.zaldador.widget.dialog

import android.os.Bundle
import android.view.View
import com.galrodex.zaldador.R
import com.galrodex.model.bean.CategoryV1

/**
 * Picks the category of a channel from a list of category names; the current one is highlighted.
 * A pick goes to the listener with its position and category, which dismisses.
 */
class SelectChannelCategoryDlg : CommonListDlg() {
    private val categories = arrayListOf<CategoryV1>()
    private var selectedId: String = ""

    fun setCategoryList(list: List<CategoryV1>) {
        categories.clear()
        categories.addAll(list)
        setItems(list.map { it.name })
    }

    fun setSelectedCategoryId(id: String) {
        selectedId = id
    }

    fun setOnCategoryClickListener(listener: OnCategoryClickListener) {
        setListener(object : OnCommonListDlgListener {
            override fun onItemClick(position: Int, item: String) {
                categories.getOrNull(position)?.let { listener.onCategoryClick(position, it) }
            }

            override fun onCancel() = dismiss()
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val selected = categories.indexOfFirst { (it.id ?: "") == selectedId }
        if (selected >= 0) {
            view.post { getListAdapter()?.setItemTextColor(selected, view.context.getColor(R.color.dk_blue)) }
        }
    }

    interface OnCategoryClickListener {
        fun onCategoryClick(position: Int, category: CategoryV1)
    }
}
