/*
 * Shows a popup for choosing between a hot sort and a newest-published sort, and reports the
 * choice. The constructor inflates the layout and caches its views. Callers then call
 * updateSortState to set the current sort and pick a form: expanded shows both rows and the
 * divider, collapsed shows only the chosen row. sortType is shared by updateSortState,
 * updateTabColors and onClick. A tap on a row that is not already selected stores the new sort,
 * notifies the listener from setSortListener and recolors the rows, and every row tap dismisses
 * the popup.
 */
package com.galrodex.zaldador.widget.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.galrodex.zaldador.R
import com.galrodex.model.bean.DynamicSort
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.invisible
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.mvvm.util.ZHScreenUtils
import com.google.android.material.imageview.ShapeableImageView

/**
 * @param context Context
 */
class DynamicSortPw(context: Context) : PopupWindow(context), View.OnClickListener {
    /**
     * Content view inflated once in initViews and installed as the popup's content.
     */
    var popupView: View? = null

    // 根View
    private var rootLayout: LinearLayout? = null

    // 热门发布
    private var hotLayout: LinearLayout? = null

    // 最新发布
    private var newLayout: LinearLayout? = null

    // hot textview
    private var hotText: TextView? = null

    // new textview
    private var newText: TextView? = null

    // hot icon
    private var hotIcon: ImageView? = null

    // new icon
    private var newIcon: ImageView? = null

    // current sort type
    private var sortType = 0

    // 是否需要展开tab
    private var expanded = false

    // 分割线
    private var dividerView: ShapeableImageView? = null

    // 监听
    private var sortListener: SelectSortListener? = null

    /**
     * This block must stay below the field declarations, because initializers run in order and a
     * later "= null" would wipe the views that initViews assigns.
     */
    init {
        initViews(context)
    }

    /**
     * Returns 0 when rootLayout is null, otherwise its measured height, which stays 0 until the
     * popup has been laid out.
     */
    val rootLayoutHeight: Int
        get() = if (null != rootLayout) rootLayout!!.measuredHeight else 0

    /**
     * 更新Sort Type
     * @param expanded Boolean
     * @param sortType Int
     */
    fun updateSortState(expanded: Boolean, sortType: Int) {
        // Both fields are stored before the branch because updateTabColors reads sortType.
        this.sortType = sortType
        this.expanded = expanded
        // Expanded sets the root height to 108dp and collapsed sets it to 68dp, both converted to
        // pixels by ZHScreenUtils.dp2px.
        if (expanded) {
            // 如果需要显示所有sort，则分割线显示，root 高度变大
            hotLayout?.visible()
            newLayout?.visible()
            dividerView?.visible()
            rootLayout?.layoutParams?.apply {
                height = ZHScreenUtils.dp2px(108.0f)
            }
        } else {
            // 如果需要隐藏tab，则分割线隐藏，root 高度变小
            dividerView?.gone()
            rootLayout?.layoutParams?.apply {
                height = ZHScreenUtils.dp2px(68.0f)
            }
            // With any sortType other than hot or new, the two rows keep whatever visibility they
            // already had.
            if (sortType == DynamicSort.SORT_HOT.sort) {
                hotLayout?.visible()
                newLayout?.gone()
            } else if (sortType == DynamicSort.SORT_NEW_PUBLISH.sort) {
                hotLayout?.gone()
                newLayout?.visible()
            }
        }
        updateTabColors()
    }

    /**
     * 初始化视图
     * @param context Context
     */
    private fun initViews(context: Context) {
        val inflater = LayoutInflater.from(context)
        popupView =
            inflater.inflate(R.layout.popup_dynamic_sort, null)
        // The popup is focusable, and isOutsideTouchable together with a background drawable lets
        // a tap outside the popup dismiss it.
        setContentView(popupView)
        // 设置pw背景透明
        setBackgroundDrawable(ColorDrawable())
        // 设置pw获取焦点
        isFocusable = true
        isOutsideTouchable = true
        // findViewById returns null for an id missing from the layout, and every later access uses
        // ?. so such a view is skipped.
        popupView?.let {
            hotText = it.findViewById(R.id.tv_hot)
            newText = it.findViewById(R.id.tv_new)
            hotIcon = it.findViewById(R.id.iv_hot)
            newIcon = it.findViewById(R.id.iv_new)
            hotLayout = it.findViewById(R.id.ll_hot)
            newLayout = it.findViewById(R.id.ll_new)
            rootLayout = it.findViewById(R.id.ll_root)
            dividerView = it.findViewById(R.id.siv_divider)
        }
        // Only the two rows get this click listener, so onClick only ever sees ll_hot or ll_new.
        hotLayout?.setOnClickListener(this)
        newLayout?.setOnClickListener(this)
    }

    // 更新sort status
    private fun updateTabColors() {
        // The selected row gets main_color text and a visible icon, and the other row gets
        // txt_main. invisible keeps the icon's space so the rows do not shift; any unknown
        // sortType leaves both rows unselected.
        if (sortType == DynamicSort.SORT_HOT.sort) {
            // hot模块
            hotText?.setTextColor(hotText!!.context.getColor(R.color.main_color))
            newText?.setTextColor(newText!!.context.getColor(R.color.txt_main))
            hotIcon?.visible()
            newIcon?.invisible()
        } else if (sortType == DynamicSort.SORT_NEW_PUBLISH.sort) {
            // new模块
            hotText?.setTextColor(hotText!!.context.getColor(R.color.txt_main))
            newText?.setTextColor(newText!!.context.getColor(R.color.main_color))
            hotIcon?.invisible()
            newIcon?.visible()
        } else {
            // 未选择
            hotText?.setTextColor(hotText!!.context.getColor(R.color.txt_main))
            newText?.setTextColor(newText!!.context.getColor(R.color.txt_main))
            hotIcon?.invisible()
            newIcon?.invisible()
        }
    }

    /**
     * Holds a single listener, and each call replaces the previous one.
     */
    fun setSortListener(listener: SelectSortListener) {
        this.sortListener = listener
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.root_view -> dismiss()
            R.id.ll_hot -> {
                // Tapping the sort that is already current only dismisses the popup. For example,
                // with sortType hot, a tap on ll_hot makes no callback.
                if (sortType != DynamicSort.SORT_HOT.sort) {
                    sortType = DynamicSort.SORT_HOT.sort
                    sortListener?.onSortSelected(sortType)
                    updateTabColors()
                }
                dismiss()
            }
            R.id.ll_new -> {
                if (sortType != DynamicSort.SORT_NEW_PUBLISH.sort) {
                    sortType = DynamicSort.SORT_NEW_PUBLISH.sort
                    sortListener?.onSortSelected(sortType)
                    updateTabColors()
                }
                dismiss()
            }
            else -> {}
        }
    }

    /**
     * 选中排序接口
     */
    interface SelectSortListener {
        /**
         * Receives the sort value from DynamicSort, either SORT_HOT.sort or SORT_NEW_PUBLISH.sort.
         */
        fun onSortSelected(sort: Int)
    }
}
