package com.galrodex.zaldador.util.share

import android.graphics.Bitmap

/**
 * One entry of a share panel: its label, and an icon as a bitmap or, without one, a drawable id.
 * key tells the panel which action runs.
 */
data class ShareMenuAction(
    val key: String,
    val title: String,
    val iconRes: Int = 0,
    val iconBitmap: Bitmap? = null
)
