/*
 * An eleven-digit number keeps its first three and last four digits, and a shorter one comes back
 * unchanged.
 */
package com.galrodex.zaldador.ext

import org.junit.Assert.assertEquals
import org.junit.Test

class StringExtTest {
    @Test
    fun phoneNumberIsMaskedOnlyWhenComplete() {
        assertEquals("138****5678", "13812345678".maskPhoneNumber())
        assertEquals("1381234", "1381234".maskPhoneNumber())
    }
}
