/*
 * Formats durations and the current date as strings. formatDurationChinese takes milliseconds,
 * while formatDurationRaw takes seconds; both show only the largest nonzero units.
 * formatMinutesSeconds builds a zero-padded minutes and seconds string from milliseconds.
 */
package com.galrodex.zaldador.ext

import android.text.format.DateFormat

fun Long?.formatDurationChinese(): String {
    if (this == null) return ""
    // Example: 90061000 ms is 90061 s, which gives "1天1小时1分钟". Leftover seconds are dropped.
    val totalSeconds = this / 1000
    val days = totalSeconds / (24 * 3600)
    val hours = (totalSeconds % (24 * 3600)) / 3600
    val minutes = (totalSeconds % 3600) / 60
    val seconds = totalSeconds % 60

    return when {
        days > 0 -> "${days}天${hours}小时${minutes}分钟"
        hours > 0 -> "${hours}小时${minutes}分钟"
        minutes > 0 -> "${minutes}分钟"
        // Any time under a minute but above zero shows as "1分钟". Zero or negative values give "".
        seconds > 0 -> "1分钟"
        else -> ""
    }
}

fun Long?.formatDurationRaw(): String {
    if (this == null) return ""
    // The input is already in seconds, so 90061 also gives "1天1小时1分钟".
    val days = this / (24 * 3600)
    val hours = (this % (24 * 3600)) / 3600
    val minutes = (this % 3600) / 60
    val seconds = this % 60

    return when {
        days > 0 -> "${days}天${hours}小时${minutes}分钟"
        hours > 0 -> "${hours}小时${minutes}分钟"
        minutes > 0 -> "${minutes}分钟"
        seconds > 0 -> "1分钟"
        else -> ""
    }
}

fun Long?.formatMinutesSeconds(): String {
    if (this == null) return ""
    val totalSeconds = this / 1000
    val minutes = totalSeconds / 60
    val seconds = totalSeconds % 60
    return when {
        // Minutes are not capped at 60: 125000 gives "02:05" and 3600000 gives "60:00". Under a
        // minute, 5000 gives "00:05秒".
        minutes > 0 -> "${if (minutes < 10) "0$minutes" else minutes}:${if (seconds < 10) "0$seconds" else seconds}"
        seconds > 0 -> "00:${if (seconds < 10) "0$seconds" else seconds}秒"
        else -> ""
    }
}

/**
 * Uses the device's current time. The default pattern gives an eight-digit date.
 */
fun nowString(formatStr: String = "yyyyMMdd"): String {
    return DateFormat.format(formatStr, System.currentTimeMillis()).toString()
}
