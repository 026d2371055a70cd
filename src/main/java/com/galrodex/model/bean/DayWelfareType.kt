/*
 * Numbers two welfare types: accumulated sign (1) and supplementary sign (2).
 */
package com.galrodex.model.bean

enum class DayWelfareType(val type: Int) {
    ACCUMULATED_SIGN(1),
    SUPPLEMENTARY_SIGN(2)
}
