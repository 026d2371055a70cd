/*
 * Banner adapter that shows each dynamic image path in item_dynamic_img and reports taps to an
 * optional listener. bindData expands the stored path with QCosxmlManager.getFullUrl and loads it,
 * passing picture_default_color for both colour arguments. On click it hands the listener the
 * path, the image view and the page position.
 */
package com.galrodex.zaldador.ui.dynamic

import android.view.View
import android.widget.ImageView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.util.qcloud.QCosxmlManager
import com.galrodex.zaldador.widget.DkBaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * Describe： <p>动态图片Adapter</p>
 */
class DynamicImgAdapter : DkBaseBannerAdapter<String>() {
    /**
     * Null until setClickImgListener is called, and taps are ignored until then.
     */
    private var clickImgListener: ClickImgListener? = null

    override fun bindData(
        holder: BaseViewHolder<String>,
        data: String?,
        position: Int,
        pageSize: Int
    ) {
        val url = data
        val ivDynamicImg = holder.findViewById<ImageView>(R.id.iv_dynamic_img)
        loadImage(
            QCosxmlManager.getFullUrl(url), ivDynamicImg,
            R.color.picture_default_color, R.color.picture_default_color
        )
        ivDynamicImg.setOnClickListener {
            // A null item still goes through loadImage but never fires the listener. The listener
            // gets the raw path, not the full URL.
            if (url != null) {
                clickImgListener?.onClick(url, ivDynamicImg, position)
            }
        }
    }


    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_dynamic_img
    }


    interface ClickImgListener {
        fun onClick(url: String, view: View, position: Int)
    }

    fun setClickImgListener(clickImgListener: ClickImgListener) {
        this.clickImgListener = clickImgListener
    }
}
