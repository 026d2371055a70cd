/*
 * Lays out a dynamic post's image URLs in a grid of sized, rounded cells. The caller must build
 * the RecyclerView's layout manager with createLayoutManager, which takes its column count from
 * the number of images: 1 for one image, 2 for two or four, otherwise 3. Each bind computes the
 * cell size from the total width and spacing, and picks a loader and scale mode. It then rounds
 * each corner by the cell's row and column in that same grid. Assigning images rebinds every cell,
 * and clicks go to the optional listener.
 */
package com.galrodex.zaldador.ui.dynamic

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.isGif
import com.galrodex.zaldador.ext.loadImageWithFallback
import com.galrodex.zaldador.ext.loadPictureByBitmap
import com.galrodex.zaldador.util.qcloud.QCosxmlManager
import com.galrodex.mvvm.util.ZHScreenUtils
import com.google.android.material.imageview.ShapeableImageView
import kotlin.math.ceil

class DynamicGridImgAdapter(
    images: List<String>, // 图片URL列表
    private val width: Int, // 动态显示的总宽度
    private val spacing: Int // 间距
) : RecyclerView.Adapter<DynamicGridImgAdapter.ImageViewHolder>() {

    /**
     * Receives the raw URL before QCosxmlManager resolves it, the clicked view and the position;
     * while null, clicks do nothing.
     */
    private var imageClickListener: ((String, View, Int) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    var images = images
        set(value) {
            // The whole list is replaced, so every cell is rebound.
            field = value
            notifyDataSetChanged()
        }

    fun setImageClickListener(listener: ((String, View, Int) -> Unit)?
    ) {
        imageClickListener = listener
    }

    /**
     * 设置GridLayoutManager
     */
    fun createLayoutManager(context: Context): GridLayoutManager {
        // The span count is read once here from the current images, so build the layout manager
        // after images holds its final list.
        val layoutManager = GridLayoutManager(context, getSpanCount())
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // A lone image takes every span; all other cells take one.
                return if (images.size == 1) layoutManager.spanCount else 1
            }
        }
        return layoutManager
    }

    /**
     * 计算网格布局的跨度
     */
    private fun getSpanCount(): Int = when (images.size) {
        1 -> 1 // 单图，宽度铺满，高度自适应
        2, 4 -> 2 // 2或4图，每行2张
        else -> 3 // 三张或者以上的图，一行3张
    }

    override fun getItemCount(): Int = images.size

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bind(images[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_dynamic_detail_img, parent, false)
        return ImageViewHolder(view)
    }

    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ShapeableImageView = itemView.findViewById(R.id.siv_img)

        fun bind(imgUrl: String, position: Int) {
            // 动态计算图片视图的尺寸
            val itemSize = calculateItemSize(width, itemCount)
            val layoutParams = FrameLayout.LayoutParams(
                itemSize,
                if (images.size == 1) FrameLayout.LayoutParams.WRAP_CONTENT else itemSize
            )
            // A single image keeps full width with a height that follows its aspect ratio; grid
            // cells are square and cropped to fill.
            if (images.size == 1) {
                imageView.adjustViewBounds = true
                imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            } else {
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            }
            imageView.layoutParams = layoutParams
            val url = QCosxmlManager.resolveImageUrl(imgUrl)
            // Only a single non-GIF image goes through the bitmap loader; GIFs and grid cells use
            // the fallback loader.
            if (images.size == 1 && !isGif(imgUrl)) {
                loadPictureByBitmap(
                    url,
                    imageView,
                    R.color.picture_default_color,
                    R.color.picture_default_color
                )
            } else {
                loadImageWithFallback(
                    url,
                    imageView,
                    R.color.picture_default_color,
                    R.color.picture_default_color
                )
            }
            applyCornerRadius(position)
            imageView.setOnClickListener {
                imageClickListener?.invoke(imgUrl, it, position)
            }
        }

        private fun calculateItemSize(totalWidth: Int, imagesSize: Int): Int = when (imagesSize) {
            1 -> totalWidth
            2, 4 -> (totalWidth - spacing) / 2
            else -> (totalWidth - spacing * 2) / 3
        }

        private fun applyCornerRadius(position: Int) {
            val bigRadius = ZHScreenUtils.dp2px(8f).toFloat()
            val smallRadius = ZHScreenUtils.dp2px(2f).toFloat()
            val totalImages = images.size
            val spanCount = getSpanCount()
            // Row and column use the same span count as the layout manager, so corners match the
            // drawn grid.
            val row = position / spanCount
            val column = position % spanCount
            val totalRows = ceil(totalImages.toDouble() / spanCount).toInt()

            val isFirstRow = row == 0
            val isLastRow = row == totalRows - 1
            val isFirstColumn = column == 0
            // The last image also counts as a last column, so a short final row still gets a
            // rounded outer corner. With 5 images in 3 columns, position 4 is row 1, column 1, and
            // gets the big bottom-right radius.
            val isLastColumn = column == spanCount - 1 || position == totalImages - 1

            val topLeft = if (isFirstRow && isFirstColumn) bigRadius else smallRadius
            val topRight = if (isFirstRow && isLastColumn) bigRadius else smallRadius
            val bottomLeft = if (isLastRow && isFirstColumn) bigRadius else smallRadius
            val bottomRight = if (isLastRow && isLastColumn) bigRadius else smallRadius

            imageView.shapeAppearanceModel = imageView.shapeAppearanceModel
                .toBuilder()
                .setTopLeftCornerSize(topLeft)
                .setTopRightCornerSize(topRight)
                .setBottomLeftCornerSize(bottomLeft)
                .setBottomRightCornerSize(bottomRight)
                .build()

            // Without clipping to the outline, the image would draw over the rounded corners.
            imageView.clipToOutline = true
        }
    }

}
