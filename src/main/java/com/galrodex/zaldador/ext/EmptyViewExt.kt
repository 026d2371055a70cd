/*
 * Builds the empty-list view that adapters show through setEmptyView: an image above a line of
 * text, centred, pushed down by marginTop, on an optional background. Sizes are in dp, the text
 * size in sp.
 */
package com.galrodex.zaldador.ext

import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.galrodex.mvvm.util.ZHScreenUtils
import com.galrodex.zaldador.R

fun createEmptyView(
    inflater: LayoutInflater,
    @DrawableRes bgRes: Int? = null,
    @DrawableRes imageRes: Int,
    @StringRes textRes: Int,
    @ColorInt textColor: Int? = null,
    marginTop: Float = 0f,
    textMarginTop: Float = 8f,
    textSize: Float = 14f
): View {
    val context = inflater.context
    return LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        bgRes?.let { setBackgroundResource(it) }
        addView(ImageView(context).apply { setImageResource(imageRes) },
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply { topMargin = ZHScreenUtils.dp2px(marginTop) })
        addView(TextView(context).apply {
            setText(textRes)
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
            setTextColor(textColor ?: ContextCompat.getColor(context, R.color.txt_secondary))
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .apply { topMargin = ZHScreenUtils.dp2px(textMarginTop) })
    }
}
