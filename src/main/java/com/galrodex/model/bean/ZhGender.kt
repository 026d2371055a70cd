/*
 * Gives each of two genders an int code, 1 and 2, through value.
 */
package com.galrodex.model.bean

enum class ZhGender(val value: Int) {
    MALE(1),
    WOMEN(2)
}
