/*
 * Binds the tiles of a post's media grid. Each UploadImgBean becomes either a square image tile or
 * a fixed-size video tile, with an overlay that shows upload progress or a retry prompt. The tile
 * size is computed once when the adapter is built and reused on every bind. The adapter also
 * supplies a PhotoDraggableModule with dragging turned on, so the library's drag support uses that
 * module.
 */
package com.galrodex.zaldador.ui.server.circle

import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseDraggableModule
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.util.PhotoDraggableModule
import com.galrodex.model.bean.UploadImgBean
import com.galrodex.model.bean.UploadStatus
import com.galrodex.mvvm.ext.view.hide
import com.galrodex.mvvm.ext.view.show
import com.galrodex.mvvm.util.ZHScreenUtils
import com.google.android.material.imageview.ShapeableImageView

class PublishDynamicImgAdapter(data: ArrayList<UploadImgBean>) :
    BaseQuickAdapter<UploadImgBean, BaseViewHolder>(
        R.layout.item_publish_dynamic_img, data
    ), DraggableModule {
    var photoDraggableModule: PhotoDraggableModule ?= null
    private var defaultSize = 106f
    /**
     * This starts from defaultSize converted to pixels, but init always replaces it. For example,
     * a 1080px-wide screen at density 3 gives (1080 - 60) / 3 = 340px.
     */
    var imageSize = ZHScreenUtils.dp2px(defaultSize)
    init {
        // three images per row, sharing the width left after 20dp of spacing
        imageSize = (ZHScreenUtils.getScreenWidth() - ZHScreenUtils.dp2px(20f)) / 3
    }
    override fun convert(holder: BaseViewHolder, item: UploadImgBean) {
        val flImage = holder.getView<FrameLayout>(R.id.fl_image)
        val layoutParam = flImage.layoutParams
        // Width and height are set on every bind so each tile in the grid matches imageSize.
        layoutParam.width = imageSize
        layoutParam.height = imageSize
        val flUploading = holder.getViewOrNull<FrameLayout>(R.id.fl_uploading)
        flUploading?.apply {
            // Only items with type 1 get the upload overlay; any other type hides it.
            if (item.type == 1) {
                val uploadLayoutParam = layoutParams
                // Video uploads use the fixed publish_video dimensions, while image uploads take
                // the square tile size plus 6dp of inner padding. Other media types keep the
                // overlay's current size.
                if (item.mediaType == 2) {
                    uploadLayoutParam.width =
                        context.resources.getDimensionPixelSize(R.dimen.publish_video_width)
                    uploadLayoutParam.height =
                        context.resources.getDimensionPixelSize(R.dimen.publish_video_height)
                }
                if (item.mediaType == 1) {
                    uploadLayoutParam.width = imageSize
                    uploadLayoutParam.height = imageSize
                    setPadding(
                        ZHScreenUtils.dp2px(6f),
                        ZHScreenUtils.dp2px(6f),
                        ZHScreenUtils.dp2px(6f),
                        ZHScreenUtils.dp2px(6f)
                    )
                }
                layoutParams = uploadLayoutParam
                val tvProgress = holder.getViewOrNull<TextView>(R.id.tv_progress)
                tvProgress?.apply {
                    // The label is capped at 99, so a reported progress of 100 shows as 99%.
                    text = "${if (item.progress > 99) 99 else item.progress}%"
                }
                // Uploading shows the bar and percentage, failure swaps them for the retry text,
                // and any other status hides the whole overlay.
                when (item.uploadStatus) {
                    UploadStatus.UPLOADING.status -> {
                        show()
                        val tvFailedRetry = holder.getViewOrNull<TextView>(R.id.tv_failed_retry)
                        tvFailedRetry?.hide()
                        val pb = holder.getViewOrNull<ProgressBar>(R.id.pb_uploading)
                        pb?.apply {
                            progress = item.progress
                            show()
                        }
                        val tvProgress = holder.getViewOrNull<TextView>(R.id.tv_progress)
                        tvProgress?.show()
                    }

                    UploadStatus.UPLOAD_FAIL.status -> {
                        show()
                        val tvFailedRetry = holder.getViewOrNull<TextView>(R.id.tv_failed_retry)
                        tvFailedRetry?.show()
                        val pb = holder.getViewOrNull<ProgressBar>(R.id.pb_uploading)
                        pb?.hide()
                        val tvProgress = holder.getViewOrNull<TextView>(R.id.tv_progress)
                        tvProgress?.hide()
                    }

                    else -> {
                        val tvFailedRetry = holder.getViewOrNull<TextView>(R.id.tv_failed_retry)
                        tvFailedRetry?.hide()
                        hide()
                    }
                }
            } else {
                hide()
            }
        }
        // mediaType 2 shows only the video frame and every other value shows only the image frame,
        // so exactly one of them is visible.
        holder.setGone(R.id.fl_image, item.mediaType == 2)
        holder.setGone(R.id.fl_video, item.mediaType != 2)
        val sivImg = holder.getView<ShapeableImageView>(R.id.siv_img)
        val sivVideoImg = holder.getView<ShapeableImageView>(R.id.siv_video_img)
        // Type 0 always shows the fixed drawable in the image view instead of any item content.
        if (item.type == 0) {
            Glide.with(context).load(R.drawable.ic_img_add_dynamic).into(sivImg)
        } else {
            // Media types other than 1 and 2 load nothing, so the view keeps whatever it last
            // showed.
            when (item.mediaType) {
                1 -> {
                    // A non-blank local imgPath is preferred; only without it does the image load
                    // from fileStorageUrl.
                    if (item.imgPath.isNullOrBlank()) {
                        Glide.with(context).load(item.fileStorageUrl)
                            .into(sivImg)
                    } else {
                        Glide.with(context).load(item.imgPath).into(sivImg)
                    }
                }
                2 -> {
                    // Video follows the same preference, imgPath first and otherwise the
                    // thumbnail, drawn into the video image view.
                    if (item.imgPath.isNullOrBlank()) {
                        Glide.with(context).load(item.thumbnail)
                            .into(sivVideoImg)
                    } else {
                        Glide.with(context).load(item.imgPath).into(sivVideoImg)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * This stores the new module in photoDraggableModule so it can be reached from outside, and enables
     * dragging before returning it.
     */
    override fun addDraggableModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseDraggableModule {
        photoDraggableModule = PhotoDraggableModule(baseQuickAdapter)
        photoDraggableModule?.isDragEnabled = true
        return photoDraggableModule ?: super.addDraggableModule(baseQuickAdapter)
    }
}
