package com.galrodex.zaldador.ext

/**
 * The kind of a short link found in the clipboard.
 */
enum class ShortUrlType(val type: Int) {
    PULL_NEW_ACTIVITY(1)
}
