/*
 * The VIP level badge's parts: its background, coloured from the level's own colour or by its
 * level, and an icon for each digit of the level.
 */
package com.galrodex.zaldador.ext

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.galrodex.zaldador.R

/** A rounded background of the colour given as "#RRGGBB"; an unreadable colour gives the first levels' one. */
fun getLevelColorDrawable(colour: String?, radiusPx: Float): Drawable =
    getLevelDrawable(runCatching { Color.parseColor(colour) }.getOrDefault(Color.parseColor("#FF8594B0")), radiusPx)

fun getLevelDrawable(@ColorInt color: Int, radiusPx: Float): Drawable =
    GradientDrawable().apply {
        setColor(color)
        cornerRadius = radiusPx
    }

/** Levels 1 to 3, 4 to 6 and 7 on each have their colour. */
@ColorRes
fun getLevelColorRes(level: Int): Int = when {
    level >= 7 -> R.color.orange_color_f16600
    level >= 4 -> R.color.dk_yellow
    else -> R.color.color_8594b0
}

@DrawableRes
fun getLevelIconRes(digit: Int): Int = levelDigitIcons[digit.coerceIn(0, 9)]

private val levelDigitIcons = intArrayOf(
    R.drawable.ic_vip_level_0, R.drawable.ic_vip_level_1, R.drawable.ic_vip_level_2, R.drawable.ic_vip_level_3,
    R.drawable.ic_vip_level_4, R.drawable.ic_vip_level_5, R.drawable.ic_vip_level_6, R.drawable.ic_vip_level_7,
    R.drawable.ic_vip_level_8, R.drawable.ic_vip_level_9
)
