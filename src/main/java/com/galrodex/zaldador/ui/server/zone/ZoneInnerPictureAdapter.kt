/*
 * Binds a list of image URLs to square thumbnails, loading each one with Glide into a
 * ShapeableImageView whose width and height are both set to imageSize.
 */
package com.galrodex.zaldador.ui.server.zone

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.google.android.material.imageview.ShapeableImageView

class ZoneInnerPictureAdapter protected constructor() : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_dynamic_detail_img, null) {
    /**
     * Side length in pixels, used for both width and height. It is 0 until a caller sets it. It is
     * read on each bind, so a change only affects rows bound after it.
     */
    var imageSize = 0

    override fun convert(holder: BaseViewHolder, item: String) {
        val siv = holder.getView<ShapeableImageView>(R.id.siv_img)
        val layoutParams = siv.layoutParams
        layoutParams.height = imageSize
        layoutParams.width = imageSize
        // Glide ties the request to the adapter's context.
        Glide.with(context).load(item).into(siv)

    }
}
