/*
 * Opens the adapter's images in an image viewer when one is tapped, starting at the tapped
 * position.
 */
package com.galrodex.zaldador.ui.dynamic

import android.view.View
import com.draggable.library.extension.ImageViewerHelper
import com.galrodex.zaldador.util.qcloud.QCosxmlManager

/**
 * 图片点击回调处理器
 */
class ImageClickListener(
    private val adapter: DynamicImgAdapter,
    private val activity: DynamicDetailActivity
) :
    DynamicImgAdapter.ClickImgListener {
    override fun onClick(url: String, view: View, position: Int) {
        (adapter.data as? List<String>)?.let {
            val list = mutableListOf<ImageViewerHelper.ImageInfo>()
            for (i in it.indices) {
                // Each stored path is expanded with QCosxmlManager.getFullUrl before it is shown.
                list.add(ImageViewerHelper.ImageInfo(QCosxmlManager.getFullUrl(it[i])))
            }
            // The built list keeps the adapter's order, so position picks the tapped image.
            ImageViewerHelper.showImages(
                activity, null, list, position)
        }
    }
}
