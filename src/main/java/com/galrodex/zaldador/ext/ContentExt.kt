/*
 * Post and comment text: content_link is HTML whose <a href> anchors are the links in it (web
 * pages, topics, @members as define_link URLs); plain content has no anchors. These turn either
 * into text for a TextView, keeping line breaks, and the publish editor's text (links held as
 * URLSpans) back into that HTML.
 */
package com.galrodex.zaldador.ext

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.text.style.URLSpan
import android.util.Base64
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.blankj.utilcode.util.GsonUtils
import com.galrodex.model.bean.ActivityV1
import com.galrodex.model.bean.DefineLinkType
import com.galrodex.model.bean.ServerTopicBean
import com.galrodex.model.bean.local.DefineLinkBean
import com.galrodex.model.bean.local.LinkLogicBean

/** The text as shown: anchors become their link text. */
fun String?.formatContent(): Spanned =
    HtmlCompat.fromHtml((this ?: "").replace("\n", "<br>"), HtmlCompat.FROM_HTML_MODE_LEGACY)

/** The text with each link made clickable: a tap hands the link's URL to onLinkClick. */
fun String?.toLinkSpanned(onLinkClick: (String) -> Unit): SpannableStringBuilder {
    val text = SpannableStringBuilder(formatContent())
    for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
        val start = text.getSpanStart(span)
        val end = text.getSpanEnd(span)
        text.removeSpan(span)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onLinkClick(span.url)
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return text
}

/** What a post shows as its text: content_link when it has one, else content ("" for neither). */
fun ActivityV1?.getDisplayContent(): String =
    this?.content_link?.takeUnless { it.isBlank() } ?: this?.content ?: ""

/** The ids of the topics the text links to, in order. */
fun parseTopicIds(content: String?): ArrayList<String> {
    val text = content.formatContent()
    return ArrayList(text.getSpans(0, text.length, URLSpan::class.java)
        .mapNotNull { it.url.parseDefineLink().getLinkTopicId() })
}

/** Inserts text that links to url at the cursor (replacing a selection). */
fun EditText.insertLink(text: String?, url: String?) {
    if (text.isNullOrEmpty() || url.isNullOrEmpty()) return
    val link = SpannableString(text).apply { setSpan(URLSpan(url), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    val editable = editableText
    val start = selectionStart.coerceAtLeast(0)
    val end = selectionEnd.coerceAtLeast(start)
    editable.replace(start, end, link)
    setSelection((start + link.length).coerceAtMost(editable.length))
}

/** The editor's text as stored content: links become <a href> anchors, the rest is escaped. */
fun EditText.toRichText(): String {
    val text = editableText ?: return ""
    val out = StringBuilder()
    var i = 0
    val spans = text.getSpans(0, text.length, URLSpan::class.java).sortedBy { text.getSpanStart(it) }
    for (span in spans) {
        val start = text.getSpanStart(span)
        val end = text.getSpanEnd(span)
        if (start < i) continue
        out.append(TextUtils.htmlEncode(text.substring(i, start)))
        out.append("<a href=\"").append(TextUtils.htmlEncode(span.url)).append("\">")
            .append(TextUtils.htmlEncode(text.substring(start, end))).append("</a>")
        i = end
    }
    out.append(TextUtils.htmlEncode(text.substring(i)))
    return out.toString()
}

/** The in-text link of a topic. */
fun ServerTopicBean.toTopicLink(): String {
    val defineLink = DefineLinkBean(type = DefineLinkType.LINK_TOPIC.value, topic = LinkLogicBean(id))
    val json = GsonUtils.toJson(defineLink)
    return "https://define_link.cc/${Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)}"
}

/** The ids of the members the editor's text @-mentions, in order. */
fun EditText?.getAtUserIds(): ArrayList<String> = linkIds { it.getLinkAtId() }

/** The ids of the topics the editor's text links to, in order. */
fun EditText?.getTopicIds(): ArrayList<String> = linkIds { it.getLinkTopicId() }

private fun EditText?.linkIds(idOf: (DefineLinkBean?) -> String?): ArrayList<String> {
    val text = this?.editableText ?: return ArrayList()
    return ArrayList(text.getSpans(0, text.length, URLSpan::class.java)
        .sortedBy { text.getSpanStart(it) }
        .mapNotNull { idOf(it.url.parseDefineLink())?.takeIf { id -> id.isNotEmpty() } })
}

/** The text after its tag icons (recommended, essence, question), each drawn in line. */
fun addTagIcons(context: Context, text: CharSequence, tagIcons: List<Int>): SpannableStringBuilder {
    val builder = SpannableStringBuilder()
    for (icon in tagIcons) {
        val drawable = ContextCompat.getDrawable(context, icon) ?: continue
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val start = builder.length
        builder.append(" ")
        builder.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(" ")
    }
    return builder.append(text)
}
