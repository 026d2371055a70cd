package com.galrodex.zaldador.ui.server.adapter

import android.widget.ImageView
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.galrodex.zaldador.R
import com.galrodex.zaldador.widget.DkBaseBannerAdapter
import com.galrodex.model.bean.BannerBean
import com.zhpan.bannerview.BaseViewHolder

/**
 * Banner pages of a channel's header or a banner component: each shows its image with corners of
 * radiusDp and a side margin of marginDp, and a tap reports the page's skip url and index.
 */
class StrategyBannerAdapter(
    private val radiusDp: Float = 0f,
    private val marginDp: Float = 0f
) : DkBaseBannerAdapter<BannerBean>() {
    private var clickImgListener: ClickImgListener? = null

    fun setClickImgListener(listener: ClickImgListener) {
        clickImgListener = listener
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_strategy_banner

    override fun bindData(holder: BaseViewHolder<BannerBean>, data: BannerBean?, position: Int, pageSize: Int) {
        val margin = ConvertUtils.dp2px(marginDp)
        holder.itemView.setPadding(margin, 0, margin, 0)
        val image = holder.findViewById<ImageView>(R.id.iv_banner)
        val request = Glide.with(image).load(data?.img).placeholder(R.drawable.ic_avatar_default)
        if (radiusDp > 0f) {
            request.transform(CenterCrop(), RoundedCorners(ConvertUtils.dp2px(radiusDp))).into(image)
        } else {
            request.centerCrop().into(image)
        }
        image.setOnClickListener {
            clickImgListener?.onClickImg(data?.skipUrl ?: "", position)
        }
    }

    interface ClickImgListener {
        fun onClickImg(jumpUrl: String, index: Int)
    }
}
