/*
 * Truncates its own text after layout: settings changes and text edits both post applyEllipsis, so
 * the layout is measured before it is read. applyEllipsis takes the last allowed line from the
 * layout and builds new text. That text keeps everything before that line, a shortened copy of the
 * line, "..." and the colored label, and replaces the current text. Replacing the text fires the
 * text watcher again. The next posted pass then rewrites the text only if the layout still has
 * more lines than maxDisplayLines.
 */
package com.galrodex.zaldador.widget.textView

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import com.galrodex.zaldador.R

/**
 * AppCompatTextView that shows at most a fixed number of lines; the last shown
 * line ends with an ellipsis and a colored expand label (default: "展开").
 * The ellipsis is re-applied whenever the text or one of the settings changes.
 */
class SubExpandableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatTextView(context, attrs, defStyleAttr) {

    var expandText: String = "展开"
        set(value) { field = value; scheduleEllipsis() }
    var expandTextColor: Int = Color.BLUE
        set(value) { field = value; scheduleEllipsis() }
    /**
     * Also copies the value into maxLines, so the view's height limit matches the line at which
     * applyEllipsis cuts the text.
     */
    var maxDisplayLines: Int = 2
        set(value) { field = value; maxLines = value; scheduleEllipsis() }

    private var expanded = false

    init {
        // Assigning these properties runs their setters, and each setter schedules a pass.
        // scheduleEllipsis skips the pass while the text is still empty.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.SubExpandableTextView)
            expandText = typedArray.getString(R.styleable.SubExpandableTextView_expandText) ?: "展开"
            expandTextColor = typedArray.getColor(R.styleable.SubExpandableTextView_expandTextColor, Color.BLUE)
            maxDisplayLines = typedArray.getInt(R.styleable.SubExpandableTextView_maxDisplayLines, 2)
            typedArray.recycle()
        }

        maxLines = maxDisplayLines
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(seq: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(seq: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(e: Editable?) {
                // Posting defers the pass until the new text has been laid out, since reading
                // layout right away would give stale line data.
                if (!expanded) post { applyEllipsis() }
            }
        })
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        text.toString()
        super.setText(text, type)
    }

    private fun scheduleEllipsis() {
        if (text.isNullOrEmpty()) return
        post { applyEllipsis() }
    }

    private fun applyEllipsis() {
        // The layout is null until the view has been laid out. In that case this pass does nothing
        // and waits for a later trigger.
        val lay = layout ?: return
        val lines = lay.lineCount
        if (lines <= maxDisplayLines) return

        val lineIndex = maxDisplayLines - 1
        val start = lay.getLineStart(lineIndex)
        val end = lay.getLineEnd(lineIndex)
        val lineText = text.subSequence(start, end)

        // Makes room for "..." plus the label. For example, a 20-char line with the label "展开"
        // (length 2) keeps 20 − (3 + 2) = 15 chars. The lower bound of 0 drops the whole line when
        // it is shorter than that.
        val candidate = lineText.subSequence(0, (lineText.length - (3 + expandText.length)).coerceAtLeast(0))

        val spannable = SpannableStringBuilder()
        spannable.append(text.subSequence(0, start))
        spannable.append(candidate)
        spannable.append("...")
        spannable.append(expandText)

        // The color span covers only the label, so the "..." keeps the normal text color.
        val expandStart = spannable.length - expandText.length
        val expandEnd = spannable.length
        val colorSpan = ForegroundColorSpan(expandTextColor)
        spannable.setSpan(colorSpan, expandStart, expandEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Sets a plain SpannableStringBuilder, which triggers afterTextChanged and so posts one
        // more pass.
        setText(spannable)
    }
}
