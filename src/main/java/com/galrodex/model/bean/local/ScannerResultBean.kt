/*
 * Mutable, serializable scan result: an integer type and a uid that may be null.
 */
package com.galrodex.model.bean.local

import java.io.Serializable

data class ScannerResultBean(
    var type: Int,
    var uid: String?
) : Serializable
