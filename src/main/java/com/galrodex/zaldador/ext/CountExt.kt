/*
 * Formats counts (likes, comments, members, charm) for display: below ten thousand the plain
 * number, from ten thousand on one decimal and "w" (12345 gives "1.2w", 20000 gives "2w").
 */
package com.galrodex.zaldador.ext

import java.math.RoundingMode

fun Number.formatCount(): String {
    val count = toLong()
    if (count < 10000) return count.toString()
    return "${(count / 10000.0).toBigDecimal().setScale(1, RoundingMode.DOWN).stripTrailingZeros().toPlainString()}w"
}

/** A null value counts as 0. */
fun Number?.formatNumber(): String = (this ?: 0).formatCount()
