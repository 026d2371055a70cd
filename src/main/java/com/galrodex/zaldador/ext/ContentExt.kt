/*
 * Post and comment text: content_link is HTML whose <a href> anchors are the links in it (web
 * pages, topics, @members as define_link URLs); plain content has no anchors. These turn either
 * into text for a TextView, keeping line breaks.
 */
package com.galrodex.zaldador.ext

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import androidx.core.text.HtmlCompat
import com.galrodex.model.bean.ActivityV1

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
