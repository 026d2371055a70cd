/*
 * Binds one card per day in a row of sign-in rewards, marking today's target day, the days already
 * reached and the days claimed or needing a make-up sign-in. updateSignState stores the welfare
 * type, the signed-day count and today's flag in fields that convert reads for every row. It does
 * not redraw anything itself, so rows already bound keep their old state until they are bound
 * again. Accumulated mode works out claimed days from the count, while supplementary mode reads
 * each item's status.
 */
package com.galrodex.zaldador.ui.circle.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadResourceImage
import com.galrodex.zaldador.ext.loadUrlImage
import com.galrodex.model.bean.DaySignStatus
import com.galrodex.model.bean.DayWelfareType
import com.galrodex.model.bean.NormalWelfareItem
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.google.android.material.imageview.ShapeableImageView

class DayWelfareCardAdapter : BaseQuickAdapter<NormalWelfareItem, BaseViewHolder>(R.layout.item_day_welfare_card) {

    /**
     * Accumulated mode applies until updateSignState sets another type.
     */
    private var welfareType = DayWelfareType.ACCUMULATED_SIGN.type
    
    /**
     * 今天是否已签到
     */
    private var isSignedToday = false
    
    /**
     * Signed-day count, which falls back to 1 when the caller passes null.
     */
    private var signedDays = 1

    /**
     * 更新签到状态
     */
    fun updateSignState(type: Int, days: Int?, signedToday: Boolean?) {
        welfareType = type
        this.signedDays = days ?: 1
        this.isSignedToday = signedToday ?: false
    }

    override fun convert(holder: BaseViewHolder, item: NormalWelfareItem) {
        // 设置 translationZ 使布局相互叠加，营造 层叠 效果
        val root = holder.getViewOrNull<LinearLayout>(R.id.root)
        // Position 0 gets z 100, position 1 gets 99 and so on, so each card sits above the one
        // after it.
        root?.translationZ = 100f - holder.absoluteAdapterPosition
        val ivSelect = holder.getViewOrNull<ShapeableImageView>(R.id.siv_select)
        val ivTomorrowSelect = holder.getViewOrNull<ImageView>(R.id.iv_tomorrow_sign)
        // 设置选中状态背景
        ivSelect?.apply {
            // Example: signedDays 3 with today signed gives selectedDay 4; if today is not signed
            // it gives 3.
            val selectedDay = if (this@DayWelfareCardAdapter.isSignedToday) {
                this@DayWelfareCardAdapter.signedDays + 1
            } else {
                this@DayWelfareCardAdapter.signedDays
            }
            if (item.day == selectedDay) {
                visible()
            } else {
                gone()
            }
        }
        // 设置“明日签到”
        ivTomorrowSelect?.apply {
            // Shown only after today's sign-in, on the next day's card: with signedDays 3 that is
            // day 4.
            if (this@DayWelfareCardAdapter.isSignedToday && item.day == this@DayWelfareCardAdapter.signedDays + 1) {
                visible()
            } else {
                gone()
            }
        }
        // 设置签到礼物外圈背景
        val ivGiftBg = holder.getViewOrNull<ShapeableImageView>(R.id.siv_gift_bg)
        ivGiftBg?.apply {
            val compareDay = if (this@DayWelfareCardAdapter.isSignedToday) {
                this@DayWelfareCardAdapter.signedDays + 1
            } else {
                this@DayWelfareCardAdapter.signedDays
            }
            // Days up to compareDay get the normal background and later days the disabled one; a
            // null day counts as 0.
            if (compareDay >= (item.day ?: 0)) {
                loadResourceImage(R.drawable.bg_day_welfare_item_n, this)
            } else {
                loadResourceImage(R.drawable.bg_day_welfare_item_dis, this)
            }
        }
        val giftView = holder.getViewOrNull<ShapeableImageView>(R.id.siv_gift)
        giftView?.let { loadUrlImage(item.icon, it) }
        holder.setText(R.id.tv_name, context.getString(R.string.welfare_day, (item.day ?: 1).toString()))
        holder.setText(R.id.tv_num, (item.quantity ?: 0).toString())
        // A null or zero quantity hides the count.
        holder.setVisible(R.id.tv_num, (item.quantity ?: 0) > 0)
        if (welfareType == DayWelfareType.ACCUMULATED_SIGN.type) {
            // 已领取状态根据签到的天数判断
            val ivWelfareGot = holder.getViewOrNull<ShapeableImageView>(R.id.siv_welfare_got)
            ivWelfareGot?.apply {
                // Claimed days: with signedDays 3, days 1 to 3 are marked if today is signed and
                // days 1 to 2 if not.
                val realSignedDays = if (this@DayWelfareCardAdapter.isSignedToday) {
                    signedDays
                } else {
                    signedDays - 1
                }
                if (realSignedDays >= (item.day ?: 0)) {
                    visible()
                } else {
                    gone()
                }
            }
            val ivFillSign = holder.getViewOrNull<ImageView>(R.id.iv_fill_sign)
            // Accumulated mode never shows the make-up sign-in marker.
            ivFillSign?.gone()
        } else if (welfareType == DayWelfareType.SUPPLEMENTARY_SIGN.type) {
            // 设置已领取与补签状态
            val ivWelfareGot = holder.getViewOrNull<ShapeableImageView>(R.id.siv_welfare_got)
            ivWelfareGot?.apply {
                // Supplementary mode goes by each item's own status instead of the day count.
                if (item.status != DaySignStatus.SIGN_IN_DONE.status) {
                    gone()
                } else {
                    visible()
                }
            }
            val ivFillSign = holder.getViewOrNull<ImageView>(R.id.iv_fill_sign)
            ivFillSign?.apply {
                // Only items whose status is SIGN_IN_EXPIRE show the make-up sign-in marker.
                if (item.status != DaySignStatus.SIGN_IN_EXPIRE.status) {
                    gone()
                } else {
                    visible()
                }
            }
        }
    }
}
