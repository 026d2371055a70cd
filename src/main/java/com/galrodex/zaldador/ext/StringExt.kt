/*
 * String helpers for regex escaping, phone masking and bounds-checked substrings.
 */
package com.galrodex.zaldador.ext

fun String.escapeRegex(): String {
    // Each matched character is prefixed with a backslash, so "a.b" becomes "a\.b".
    val specialChars = Regex("([.*+?^$()|\\[\\]{}\\\\])")
    return specialChars.replace(this, "\\\\$1")
}

fun String.maskPhoneNumber(): String =
    if (this.length < 11) this else {
        val pattern = "(\\d{3})(\\d{4})(\\d+)".toRegex()
        val replacement = "$1****$3"
        pattern.replace(this, replacement)
    }

fun String.substringSafe(start: Int, end: Int): String {
    // If either bound is out of range, the whole string is returned instead of throwing.
    return if (start >= 0 && end <= this.length) {
        this.substring(start, end)
    } else {
        this
    }
}
