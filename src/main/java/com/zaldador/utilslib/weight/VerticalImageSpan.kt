/*
 * An image span that reserves and draws around the text's vertical middle: getSize stretches the
 * line's metrics to fit the image there, and draw shifts it there.
 */
package com.zaldador.utilslib.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan

/** An image in a line of text, centred on the text's height rather than sitting on its baseline. */
class VerticalImageSpan(context: Context, resourceId: Int) : ImageSpan(context, resourceId) {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val rect = drawable.bounds
        if (fm != null) {
            val fontFm = paint.fontMetricsInt
            val fontHeight = fontFm.descent - fontFm.ascent
            val centerY = fontFm.ascent + fontHeight / 2
            // E.g. ascent -40, descent 10 and an image 30 tall give centerY -15, so ascent becomes
            // -30 and descent 0.
            fm.ascent = centerY - rect.height() / 2
            fm.top = fm.ascent
            fm.bottom = centerY + rect.height() / 2
            fm.descent = fm.bottom
        }
        return rect.right
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float,
                      top: Int, y: Int, bottom: Int, paint: Paint) {
        val d = drawable
        canvas.save()
        val fm = paint.fontMetricsInt
        // Baseline 100 with those metrics puts the middle at 85 and the image top at 70; integer
        // division drops halves.
        val transY = y + (fm.descent + fm.ascent) / 2 - d.bounds.height() / 2
        canvas.translate(x, transY.toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
