/*
 * Maps the two sort orders of dynamics, hot and newest, to integer codes.
 */
package com.galrodex.model.bean

enum class DynamicSort(val sort: Int) {
    SORT_HOT(1),
    SORT_NEW_PUBLISH(2)
}
