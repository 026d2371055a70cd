/*
 * Binds each ServerActivityBean into an item_official_activity row. Each row shows the title, the
 * description, a time range, the cover image loaded through loadUrlImage, and a state icon chosen
 * from status. LoadMoreModule lets the hosting list page through results.
 */
package com.galrodex.zaldador.ui.official.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadUrlImage
import com.galrodex.model.bean.ServerActivityBean

class ActivityAdapter :BaseQuickAdapter<ServerActivityBean,BaseViewHolder>(R.layout.item_official_activity), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ServerActivityBean) {
        holder.setText(R.id.txt_title,item.title)
        holder.setText(R.id.txt_desc,item.description)
        // Both times are joined with a bare hyphen and no spaces, so start "10:00" and end "12:00"
        // display as "10:00-12:00".
        holder.setText(R.id.txt_time,item.start_time + "-" + item.end_time)
        loadUrlImage(item.cover_image, holder.getView<ImageView>(R.id.siv_banner))
        when(item.status){
            1->{
                //即将开始
                holder.setImageResource(R.id.iv_state, R.drawable.ic_official_wait)
            }
            2->{
                //进行中
                holder.setImageResource(R.id.iv_state, R.drawable.ic_official_start)
            }
            3->{
                //已结束
                holder.setImageResource(R.id.iv_state, R.drawable.ic_official_end)
            }
            else->{
                // Any status other than 1, 2 or 3 sets resource 0, which clears the icon so a
                // reused row does not keep the previous item's state.
                holder.setImageResource(R.id.iv_state, 0)
            }
        }

    }
}
