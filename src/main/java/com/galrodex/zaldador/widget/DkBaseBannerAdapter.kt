package com.galrodex.zaldador.widget

import android.app.Activity
import com.draggable.library.extension.ImageViewerHelper
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/** Base of the app's banner adapters: a click on a page goes to one listener with its position. */
abstract class DkBaseBannerAdapter<T> : BaseBannerAdapter<T>() {
    private var onImageClickListener: ((Int) -> Unit)? = null

    fun setOnImageClickListener(listener: ((Int) -> Unit)?) {
        onImageClickListener = listener
    }

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.setOnClickListener { onImageClickListener?.invoke(position) }
    }

    /** Shows the pages' images (their urls) full screen, starting at position. */
    fun showPreview(activity: Activity, position: Int) {
        val list = data.map { ImageViewerHelper.ImageInfo(it.toString()) }
        ImageViewerHelper.showImages(activity, null, list, position)
    }
}
