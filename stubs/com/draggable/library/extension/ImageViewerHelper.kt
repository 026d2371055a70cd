// Stand-in for DraggableImageViewer's ImageViewerHelper (SusionSuc), not served here: shows the given
// pictures full screen in a dialog, one page each (Glide loads them), from the given index; a tap
// closes it. The drag-to-close animation is left out.
package com.draggable.library.extension

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.draggable.library.core.DraggableImageInfo
import com.draggable.library.core.photoview.PhotoView

/**
 * showDownLoadBtn and showWithAnimator are taken but never read, and the views list is ignored. So
 * unlike the library, there is no download button and no opening animation from the source view.
 * Each page loads only the origin URL, or the thumbnail URL when the origin is empty.
 */
object ImageViewerHelper {

    data class ImageInfo(val thumbnailUrl: String, val originUrl: String = "", val imgSize: Long = 0)

    fun showSimpleImage(context: Context, url: String, thumbUrl: String = "", view: View? = null, showDownLoadBtn: Boolean = true) {
        showImages(context, if (view == null) null else listOf(view), listOf(ImageInfo(thumbUrl, url)), 0, showDownLoadBtn)
    }

    fun showImages(context: Context, images: List<String>, index: Int = 0, showWithAnimator: Boolean = true) {
        showImages(context, null, images.map { ImageInfo(it, it) }, index, showWithAnimator)
    }

    fun showImages(context: Context, views: List<View>?, images: List<ImageInfo>, index: Int = 0, showWithAnimator: Boolean = true) {
        val urls = images.map { if (it.originUrl.isNotEmpty()) it.originUrl else it.thumbnailUrl }
        val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val pager = ViewPager2(context)
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val photo = PhotoView(parent.context)
                photo.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                photo.setOnClickListener { dialog.dismiss() }
                return object : RecyclerView.ViewHolder(photo) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                Glide.with(holder.itemView).load(urls[position]).into(holder.itemView as PhotoView)
            }

            override fun getItemCount() = urls.size
        }
        pager.setCurrentItem(index, false)
        dialog.setContentView(pager)
        dialog.show()
    }

    fun createImageDraggableParamsWithWHRadio(view: View?, originUrl: String, thumbUrl: String, imgSize: Long = 0L): DraggableImageInfo {
        return DraggableImageInfo(originUrl, thumbUrl, imgSize, view?.width ?: 0, view?.height ?: 0)
    }
}
