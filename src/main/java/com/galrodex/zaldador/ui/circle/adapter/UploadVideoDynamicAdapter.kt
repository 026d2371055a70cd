/*
 * Binds upload entries to rows showing the first media item's thumbnail and percent. convert does
 * a full bind, while updateUploadProgress rewrites only the percent on a visible holder and
 * otherwise falls back to notifyItemChanged; both paths go through bindProgress.
 */
package com.galrodex.zaldador.ui.circle.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.UploadVideoDynamicBean

/**
 * The video posts being uploaded: each row shows its video's thumbnail and upload percent.
 */
class UploadVideoDynamicAdapter(data: ArrayList<UploadVideoDynamicBean>) :
    BaseQuickAdapter<UploadVideoDynamicBean, BaseViewHolder>(R.layout.item_upload_video_dynamic, data) {

    override fun convert(holder: BaseViewHolder, item: UploadVideoDynamicBean) {
        val media = item.getMUploadImgBeanList()?.firstOrNull()
        val cover = holder.getView<ImageView>(R.id.iv_cover)
        // A non-empty local path wins; an empty or null one falls back to the thumbnail field.
        val thumbnail = media?.thumbnailLocalPath?.takeIf { it.isNotEmpty() } ?: media?.thumbnail
        Glide.with(cover).load(thumbnail).placeholder(R.drawable.ic_avatar_default).centerCrop().into(cover)
        bindProgress(holder, item)
    }

    /** Redraws the percent of the row at position, if that row is shown. */
    fun updateUploadProgress(position: Int) {
        val item = data.getOrNull(position) ?: return
        // Positions here are data indexes, so headerLayoutCount is added to get adapter positions:
        // index 2 with one header is adapter position 3.
        val holder = recyclerViewOrNull?.findViewHolderForAdapterPosition(position + headerLayoutCount) as? BaseViewHolder
        if (holder != null) bindProgress(holder, item) else notifyItemChanged(position + headerLayoutCount)
    }

    private fun bindProgress(holder: BaseViewHolder, item: UploadVideoDynamicBean) {
        // A missing media list or first item reads as 0 and shows "0%".
        val progress = item.getMUploadImgBeanList()?.firstOrNull()?.progress ?: 0
        holder.setText(R.id.tv_progress, "$progress%")
    }
}
