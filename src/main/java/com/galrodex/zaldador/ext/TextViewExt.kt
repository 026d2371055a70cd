/*
 * Adds coloured spans to a TextView for keyword matches and sets compound drawables from
 * resources. highlightKeyword colours matches in the text already shown. setHtmlWithHighlight
 * first renders HTML and emoji, then colours matches. Both run the matching inside runCatching, so
 * any failure is swallowed.
 */
package com.galrodex.zaldador.ext

import android.graphics.drawable.Drawable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.galrodex.zaldador.R
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager
import java.util.regex.Pattern

/**
 * textColor is a colour resource id, resolved with context.getColor when each span is created.
 */
fun TextView.highlightKeyword(key: String?, textColor: Int = R.color.key_word_text) {
    if (key.isNullOrBlank()) return
    runCatching {
        // The key is escaped first, so characters such as "." or "(" match literally. Matching is
        // case-sensitive.
        val pattern = Pattern.compile(key.escapeRegex())
        val matcher = pattern.matcher(text.toString())
        val spannable = SpannableStringBuilder(text)

        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            spannable.setSpan(ForegroundColorSpan(context.getColor(textColor)), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }

        // The text is replaced only after every match has been found. On any failure the original
        // text stays.
        setText(spannable)
    }
}


fun TextView.setHtmlWithHighlight(
    contentString: String,
    partString: String,
    @ColorRes textColor: Int,
    emojiSize: Int = 16,
) {
    val textContent = Html.fromHtml(contentString)
    val str = FaceManager.handlerEmojiText(textContent, emojiSize)
    val spannable = SpannableString(str)

    runCatching {
        // quote makes partString literal. CASE_INSENSITIVE lets "ab" colour both "AB" and "ab".
        val pattern = Pattern.compile(Pattern.quote(partString), Pattern.CASE_INSENSITIVE)
        // Match positions come from the rendered, emoji-processed text, the same text the spans
        // are applied to.
        val matcher = pattern.matcher(spannable.toString())

        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            spannable.setSpan(ForegroundColorSpan(context.getColor(textColor)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    // The text is set even if highlighting failed, so the content still shows without colour.
    text = spannable
}

/**
 * 设置左边图片
 */
fun TextView.setLeftDrawable(@DrawableRes resId: Int) =
    ContextCompat.getDrawable(context, resId)?.apply {
        setBounds(0, 0, this@setLeftDrawable.minimumWidth, this@setLeftDrawable.minimumHeight)
        setCompoundDrawablesWithIntrinsicBounds(this, null, null, null)
    }

/**
 * 设置右边图片
 */
fun TextView.setRightDrawable(@DrawableRes resId: Int) =
    ContextCompat.getDrawable(context, resId)?.apply {
        setBounds(0, 0, this@setRightDrawable.minimumWidth, this@setRightDrawable.minimumHeight)
        setCompoundDrawablesWithIntrinsicBounds(null, null, this, null)
    }


/**
 * 设置顶部图片
 */
fun TextView.setTopDrawable(@DrawableRes resId: Int) =
    ContextCompat.getDrawable(context, resId)?.apply {
        setBounds(0, 0, this@setTopDrawable.minimumWidth, this@setTopDrawable.minimumHeight)
        setCompoundDrawablesWithIntrinsicBounds(null, this, null, null)
    }
