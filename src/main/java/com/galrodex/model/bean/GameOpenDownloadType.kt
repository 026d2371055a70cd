package com.galrodex.model.bean

/**
 * What a game button does: download the game, or open it when it is installed.
 */
enum class GameOpenDownloadType(val type: Int) {
    TYPE_DOWNLOAD(1),
    TYPE_OPEN(2)
}
