/*
 * Binds recommended servers into fixed-width grid cells showing background and avatar images, a
 * title that ends in an official badge, and a member count. In check mode a cell shows a checkbox
 * that mirrors isSelect. Otherwise it shows a join pill whose look follows isJoin.
 */
package com.galrodex.zaldador.ui.server

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaldador.utilslib.weight.VerticalImageSpan
import com.galrodex.zaldador.R
import com.galrodex.model.bean.RecommendServer
import com.galrodex.mvvm.util.ZHScreenUtils
import com.google.android.material.imageview.ShapeableImageView

class RecommendServerAdapter(
    private val checkMode: Boolean
) : BaseQuickAdapter<RecommendServer, BaseViewHolder>(R.layout.item_recommend_server) {
    /**
     * Computed once when the adapter is built and applied to every cell's root layout.
     */
    private val itemWidth = ZHScreenUtils.getItemWidth(19f, 2)
    override fun convert(holder: BaseViewHolder, item: RecommendServer) {
        holder.getView<ConstraintLayout>(R.id.rl_server).layoutParams.width = itemWidth
        val imgBg = holder.getView<ShapeableImageView>(R.id.siv_server_bg)
        Glide.with(context).load(item.background).into(imgBg)
        val imgAvatar = holder.getView<ShapeableImageView>(R.id.siv_server_avatar)
        Glide.with(context).load(item.avatar).into(imgAvatar)
        // The trailing space is the placeholder that the badge span draws over. For name "Abc",
        // temp is "Abc " and the span covers index 3 to 4.
        val temp = item.name + " "
        val ssb = SpannableStringBuilder(temp)
        ssb.setSpan(
            VerticalImageSpan(holder.itemView.context, R.drawable.ic_official_server),
            item.name.length,
            temp.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Both controls are hidden first because a recycled holder may keep visibility from
        // earlier binding. The branch below shows exactly one of them.
        holder
            .setText(R.id.tv_member_count, item.member_num_des)
            .setGone(R.id.cb_check, true)
            .setGone(R.id.tv_join_circle, true)
        holder
            .getView<TextView>(R.id.tv_title)
            .text = ssb
        if (checkMode) {
            val cbCheck = holder.getView<CheckBox>(R.id.cb_check)
            cbCheck.visibility = View.VISIBLE
            cbCheck.isChecked = item.isSelect
        } else {
            val tvJoin = holder.getView<TextView>(R.id.tv_join_circle)
            tvJoin.visibility = View.VISIBLE
            // Joined servers get an outlined pill with secondary text and a joined label. Others
            // get a yellow pill with main-colour join text.
            tvJoin.background = tvJoin.context.resources.getDrawable(
                if (item.isJoin) R.drawable.capsule_stroke1_8594b0_p50 else R.drawable.capsule_yellow_c4
            )
            tvJoin.setTextColor(
                tvJoin.context.resources.getColor(
                    if (item.isJoin) R.color.txt_secondary_p80 else R.color.txt_main
                )
            )
            tvJoin.text = tvJoin.context.resources.getString(
                if (item.isJoin) R.string.txt_has_join else R.string.txt_join
            )
        }
    }
}
