/*
 * Helpers of the post lists (DynamicListAdapter, DynamicListVideoAdapter): a post's time, the extra
 * that the picture viewer gets, and the @nickname mentions in a post's text.
 */
package com.galrodex.zaldador.ext

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.galrodex.model.bean.MineActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.dynamic.DynamicImagesViewerFragment
import com.tencent.qcloud.tuikit.timcommon.util.DateTimeUtil

private val MENTION = Regex("@[^\\s@]+")

/** The post id that a post link (daoke://page?type=dynamic_detail) names in its dynamicid parameter. */
fun String.extractDynamicId(): String? = Uri.parse(this).getQueryParameter("dynamicid")

/** When the post was published, followed by the server's edit note (updated_text) once it was edited later. */
fun formatDynamicTime(context: Context, createdAt: Long?, updatedAt: Long?, updatedText: String?): String {
    val time = DateTimeUtil.getDyTimeFormatText(createdAt)
    val edited = updatedAt != null && createdAt != null && updatedAt > createdAt && !updatedText.isNullOrBlank()
    return if (edited) context.getString(R.string.dynamic_time_edited, time, updatedText) else time
}

/** The post that DynamicImagesViewerFragment shows below its pictures. */
fun imageViewerExtra(activity: MineActivity): Bundle =
    Bundle().apply { putSerializable(DynamicImagesViewerFragment.KEY_DYNAMIC, activity) }

/**
 * The @nickname mentions in the text that a post's row shows (its title, else its content), start to
 * end. needIcon and needNick (an icon or the author's nickname before the text) are off where the lists
 * call this, and add nothing to the positions.
 */
fun getNickPositionList(activity: MineActivity, needIcon: Boolean, needNick: Boolean): Map<Int, Int> {
    val text = if (activity.title.isNullOrEmpty()) activity.content.orEmpty() else activity.title
    return MENTION.findAll(text).associate { it.range.first to it.range.last + 1 }
}

/** The text with each mention of positions in the mention colour. */
fun Context.buildNickSpannable(text: String, positions: Map<Int, Int>): SpannableStringBuilder {
    val builder = SpannableStringBuilder(text)
    for ((start, end) in positions) {
        if (end > text.length) continue
        builder.setSpan(ForegroundColorSpan(getColor(R.color.orange_color_FF6B00)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return builder
}
