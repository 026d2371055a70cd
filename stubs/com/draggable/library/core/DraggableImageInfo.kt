// Stand-in for DraggableImageViewer's DraggableImageInfo (SusionSuc), not served here: one picture
// for the image viewer, with the on-screen size of the view it was opened from (0 when none).
package com.draggable.library.core

data class DraggableImageInfo(
    val originImg: String = "",
    val thumbnailImg: String = "",
    val imageSize: Long = 0L,
    val viewWidth: Int = 0,
    val viewHeight: Int = 0
)
