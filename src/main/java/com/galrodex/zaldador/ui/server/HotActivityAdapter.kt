/*
 * Builds one row view per MineActivity for the hot activity list. Each row picks its display text,
 * renders it through emoji handling, sets a publish-type icon and attaches a click that opens the
 * activity's detail. The click reads serverId and shouldCompareCircleId from the owning fragment
 * when the row is tapped.
 */
package com.galrodex.zaldador.ui.server

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.navigateToDynamicDetail
import com.galrodex.zaldador.ext.toPublishTypeIcon
import com.galrodex.zaldador.widget.linearlist.LinearListAdapter
import com.galrodex.model.bean.MineActivity
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager

/** 热门动态列表 */
class HotActivityAdapter(list: ArrayList<MineActivity>,
                         private val fragment: ServerQuestionListFragment) :
    LinearListAdapter<MineActivity>(list) {

    override fun getView(
        position: Int, data: MineActivity, inflater: LayoutInflater
    ): View {
        // With a null parent, the root's layout_ attributes are not applied and the view is not
        // attached here.
        val layoutView = inflater.inflate(R.layout.item_server_dynamic_hot, null)
        // Text priority is title, then content, then a bracketed label chosen by media_type, where
        // 1 is picture and 2 is video; any other type gives "". For example, an empty title, empty
        // content and media_type 2 give "[" + the videos string + "]".
        var sContent = ""
        if (!TextUtils.isEmpty(data.title))
            sContent = data.title!!
        else if (!TextUtils.isEmpty(data.content))
            sContent = data.content!!
        else {
            sContent = if (data.media_type == 1)
                "[" + fragment.getString(R.string.picture) + "]"
            else if (data.media_type == 2)
                "[" + fragment.getString(R.string.videos) + "]"
            else
                ""
        }
        layoutView.findViewById<View>(R.id.ll_root).setOnClickListener {
            // Tapping a row whose id is null does nothing.
            data.id?.let {
                val longEssayUrl = data.long_essay_url
                // This is read at tap time rather than bind time, so it follows the fragment's
                // current flag and serverId.
                val serverId = if (fragment.shouldCompareCircleId)
                    fragment.serverId ?: "" else ""
                fragment.navigateToDynamicDetail(documentId = it, isMe = true,
                    from = serverId, longEssayUrl = longEssayUrl, item = data)
            }
        }
        layoutView.findViewById<TextView>(R.id.txt_title).text =
            FaceManager.handlerEmojiText(sContent)
        val imgTag = layoutView.findViewById<ImageView>(R.id.iv_tag_top)
        // If the layout has no iv_tag_top, imgTag is null and no icon is set.
        imgTag?.setImageResource(data.publish_type.toPublishTypeIcon())
        return layoutView
    }
}
