/*
 * Converts nullable Int and String values to BigDecimal. Null, blank or unparsable input gives
 * zero instead of throwing.
 */
package com.galrodex.zaldador.ext

import java.math.BigDecimal

fun intToBigDecimal(integer: Int?):BigDecimal {
    return runCatching {
        if (integer == null) {
            BigDecimal("0")
        } else {
            BigDecimal(integer)
        }
    }.getOrNull() ?: BigDecimal("0")
}
fun String?.toBigDecimal():BigDecimal {
    return runCatching {
        if (this.isNullOrBlank()) {
            BigDecimal("0")
        } else {
            // Input such as "abc" throws NumberFormatException, which is caught and gives 0.
            BigDecimal(this)
        }
    }.getOrNull() ?: BigDecimal("0")
}
