/*
 * Lays out circle function entries as fixed-width tiles, each with an icon, a name, a red dot and
 * an optional tip label.
 */
package com.galrodex.zaldador.ui.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadUrlImage
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.model.bean.CircleFunction
import com.galrodex.mvvm.util.ZHScreenUtils

class FunItemAdapter: BaseQuickAdapter<CircleFunction, BaseViewHolder>(R.layout.item_home_fun, null) {

    // 每项宽度：屏幕宽度减去两侧边距后五等分
    private var itemWidth = (ZHScreenUtils.getScreenWidth() - (ZHScreenUtils.dp2px(14f) * 2)) / 5

    override fun convert(holder: BaseViewHolder, item: CircleFunction) {
        holder.getViewOrNull<ConstraintLayout>(R.id.rootCl)?.apply {
            // Earlier positions get higher elevation, so when tiles overlap, earlier ones draw on
            // top. For example, position 0 gets 100 and position 3 gets 97.
            translationZ = 100f - holder.absoluteAdapterPosition
        }

        var layoutParams: ViewGroup.LayoutParams? = holder.itemView.layoutParams
        // The width is forced only when the item view carries RecyclerView LayoutParams. Otherwise
        // the width from the item layout is kept.
        layoutParams = if (layoutParams is RecyclerView.LayoutParams) layoutParams
        else null
        layoutParams?.run {
            width = itemWidth
            holder.itemView.layoutParams = this
        }

        holder.setText(R.id.tvFun, item.name)
        holder.setVisible(R.id.redIv, item.isShowRed)

        holder.getViewOrNull<ImageView>(R.id.funIv)?.apply {
            loadUrlImage(item.icon, this)
        }

        // 快捷方式新增 "新消息" 提示
        holder.getView<MediumTv>(R.id.tv_func_tips).apply {
            text = item.tips_content
        }
        // The tip is shown only when localShouldShowNewTips is true and tips_content is not blank.
        // In every other case the label is gone.
        holder.setGone(R.id.tv_func_tips, if (item.localShouldShowNewTips)
            item.tips_content.isNullOrBlank()
            else true)
    }
}
