/*
 * Shows banner images on the VIP center and reports clicks on a page to one ClickImgListener with
 * that item's url.
 */
package com.galrodex.zaldador.ui.circle.vip

import android.widget.ImageView
import android.widget.LinearLayout
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImageWithFallback
import com.galrodex.zaldador.widget.DkBaseBannerAdapter
import com.galrodex.model.bean.BannerItem
import com.zhpan.bannerview.BaseViewHolder

class VipCenterBannerAdapter: DkBaseBannerAdapter<BannerItem>() {

    private var clickImgListener: ClickImgListener? = null

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_vip_center_banner
    }

    override fun bindData(
        holder: BaseViewHolder<BannerItem>,
        item: BannerItem?,
        position: Int,
        pageSize: Int
    ) {
        // The item can be null, so a null image goes to the fallback loader as it is.
        loadImageWithFallback(item?.image, holder.findViewById<ImageView>(R.id.siv_img))
        val llItem = holder.findViewById<LinearLayout>(R.id.ll_item)
        llItem.setOnClickListener{
            // A click with a null item or a null url does nothing. The listener is read when the
            // click happens, so it can be set after binding.
            item?.url?.let { it1 ->
                clickImgListener?.onClick(it1)
            }
        }

    }

    interface ClickImgListener {
        fun onClick(url: String)
    }

    fun setClickImgListener(listener: ClickImgListener) {
        this.clickImgListener = listener
    }

}
