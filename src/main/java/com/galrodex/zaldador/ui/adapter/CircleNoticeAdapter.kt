/*
 * Binds each NoticeBean to a banner page. It sets the notice text and, only when a picture URL is
 * present, shows the image through Glide with rounded corners. Taps on the page's root view go to
 * an optional listener, and context must be assigned before any page is bound.
 */
package com.galrodex.zaldador.ui.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.galrodex.zaldador.R
import com.galrodex.zaldador.widget.GlideRoundedCornersTransform
import com.galrodex.model.bean.NoticeBean
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * 圈公告 Adapter
 */
class CircleNoticeAdapter : BaseBannerAdapter<NoticeBean>() {

    /**
     * This must be assigned before the first bindData call, because reading an unset lateinit
     * throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    interface OnNoticeClickListener {
        fun onNoticeClick(noticeBean: NoticeBean)
    }

    private var clickListener: OnNoticeClickListener? = null

    fun setOnNoticeClickListener(listener: OnNoticeClickListener) {
        clickListener = listener
    }

    override fun getLayoutId(viewType: Int) = R.layout.item_circle_notice

    override fun bindData(
        holder: BaseViewHolder<NoticeBean>,
        data: NoticeBean,
        position: Int,
        pageSize: Int
    ) {
        holder.setText(R.id.tv_notice, data.content)
        val picture = data.picture
        if (picture.isNullOrBlank()) {
            holder.setVisibility(R.id.iv_notice, View.GONE)
        } else {
            // This resets the view to VISIBLE in case it was hidden with GONE for an earlier
            // notice without a picture.
            holder.setVisibility(R.id.iv_notice, View.VISIBLE)
            Glide.with(context).load(data.picture)
                .apply(
                    RequestOptions.bitmapTransform(
                        GlideRoundedCornersTransform(
                            10f,
                            GlideRoundedCornersTransform.CornerType.ALL
                        )
                    )
                ).into(holder.findViewById(R.id.iv_notice) as ImageView)
        }
        // The listener is read when the page is tapped, not when it is bound, so a listener set
        // later still gets clicks; with none set, a tap does nothing.
        holder.setOnClickListener(R.id.root_view) {
            clickListener?.onNoticeClick(data)
        }
    }
}
