package com.galrodex.model.bean

import java.io.Serializable

/**
 * One picture or video of a dynamic being published. type 0 is the add tile of the grid, type 1
 * a real item; mediaType 1 is a picture (or a video cover) and 2 a video.
 */
data class UploadImgBean(
    var imgName: String = "",
    var imgPath: String = "",
    var fileStorageUrl: String = "",
    var type: Int = 0,
    var width: Int = 0,
    var height: Int = 0
) : Serializable {
    var mediaType: Int = 1
    var progress: Int = 0
    var isReedit: Boolean = false
    var thumbnail: String = ""
    var thumbnailLocalPath: String? = ""
    var uploadStatus: Int = UploadStatus.DEFAULT.status
    var circle_channel_id: String? = null
    var formatImageName: String? = null
}
