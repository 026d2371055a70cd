/*
 * Shows recommended game friends in a RecyclerView, with one item_recommend_game_friend row for
 * each RecommendFriend. onCreateViewHolder inflates a row, and MyViewHolder looks up its child
 * views once. onBindViewHolder then fills those views from the item at that position and sets the
 * row's content width. The list comes from setData and the click callback from
 * setOnItemClickListener. Only the say-hi image reports clicks, passing the view, the holder's
 * current layout position and the bound item.
 */
package com.galrodex.zaldador.ui.discover

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.model.bean.RecommendFriend
import com.galrodex.mvvm.util.ZHScreenUtils
import com.google.android.material.imageview.ShapeableImageView
import java.util.ArrayList

class RecommendGameFriendAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items = ArrayList<RecommendFriend>()

    /**
     * Screen width minus ZHScreenUtils.dp2px(45f), worked out once when the adapter is built. For
     * example, with a 1080 px screen and 135 px returned, each row is 945 px wide.
     */
    private val itemWidth = (ZHScreenUtils.getScreenWidth() - ZHScreenUtils.dp2px(45f))
    private var onItemClickListener: OnItemClickListener? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only MyViewHolder.
        holder as MyViewHolder

        holder.clContent.layoutParams.width = itemWidth
        val info = items[position]
        loadImage(info.avatar, holder.avatarImage)
        loadImage(info.game_avatar, holder.gameAvatarImage, R.drawable.ic_avatar_default, R.drawable.ic_avatar_default)

        // A gender of 2 puts ic_man to the right of the nickname, and any other value puts
        // ic_women there.
        holder.nickNameText.setCompoundDrawablesWithIntrinsicBounds(
            null, null, holder.nickNameText.context.getDrawable(
                if (info.gender == 2) R.drawable.ic_man else R.drawable.ic_women
            ), null
        )

        holder.nickNameText.text = info.nickname
        holder.gameNickNameText.text = info.thy_role_name
        holder.districtServerText.text = info.game_server_name
        // The tag shows only when relation_type is 1, and it is set to GONE otherwise so that
        // recycled rows don't keep it.
        holder.tagImage.visibility = if (info.relation_type == 1) View.VISIBLE else View.GONE
        // The listener field is read at click time, so a listener set after binding still gets
        // clicks and a null one ignores them.
        holder.sayHiImage.setOnClickListener {
            onItemClickListener?.onItemClick(it, holder.layoutPosition, info)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.item_recommend_game_friend, parent, false
        )
        return MyViewHolder(itemView)
    }

    /**
     * Keeps the caller's list by reference, so later changes to it are seen by getItemCount and
     * onBindViewHolder.
     */
    fun setData(data: ArrayList<RecommendFriend>) {
        items = data
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val clContent: ConstraintLayout = itemView.findViewById(R.id.cl_content)
        val avatarImage: ShapeableImageView = itemView.findViewById(R.id.sivAvatar)
        val gameAvatarImage: ShapeableImageView = itemView.findViewById(R.id.ivGameAvatar)
        val nickNameText: TextView = itemView.findViewById(R.id.tvNickName)
        val gameNickNameText: TextView = itemView.findViewById(R.id.tvGameNickName)
        val districtServerText: TextView = itemView.findViewById(R.id.tvDistrictServer)
        val tagImage: ImageView = itemView.findViewById(R.id.ivTag)
        val sayHiImage: ImageView = itemView.findViewById(R.id.iv_say_hi)
    }

    /**
     * 自定义事件接口
     */
    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int, item: RecommendFriend)
    }
}
