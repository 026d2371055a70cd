/*
 * Holds a single recall type code, RECALL_DEFAULT, whose value is 1.
 */
package com.galrodex.model.bean

enum class RecallType(val type: Int) {
    RECALL_DEFAULT(1)
}
