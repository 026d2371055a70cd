package com.galrodex.zaldador.ui.server.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImageWithFallback
import com.galrodex.zaldador.util.qcloud.QCosxmlManager

/**
 * The thumbnails of a post with several pictures in a list row (DynamicListAdapter): square cells of
 * size pixels; the row's grid layout manager puts spanCount of them to a row. A tap goes to the item
 * click listener.
 */
class DynamicInnerPictureAdapter(
    pictures: List<String>,
    private val size: Int,
    spanCount: Int
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_dynamic_img, pictures.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: String) {
        val image = holder.getView<ImageView>(R.id.iv_dynamic_img)
        image.layoutParams = image.layoutParams.apply {
            width = size
            height = size
        }
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        loadImageWithFallback(QCosxmlManager.resolveImageUrl(item), image)
    }
}
