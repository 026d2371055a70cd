/*
 * Reads image sizes and media paths. parseImageSize takes width and height from the last two
 * underscore-separated parts of a name. calcScaledHeight calls it with the source dp size,
 * converted to px, as the fallback. getMediaPath picks which path of a picked media item to use.
 */
package com.galrodex.zaldador.ext

import android.os.Build
import com.galrodex.mvvm.util.ZHScreenUtils
import com.luck.picture.lib.entity.LocalMedia

// 从形如 xxx_宽_高.ext 的地址中解析图片宽高，解析失败时使用默认值
fun parseImageSize(
    url: String, defaultWidth: Int = 200, defaultHeight: Int = 200
): IntArray {
    var width = defaultWidth
    var height = defaultHeight
    try {
        // This cuts the string at its last dot, so "a_300_400.jpg" gives the parts [a, 300, 400]:
        // width 300, height 400. With no dot, lastIndexOf returns -1, substring throws, and the
        // defaults are returned.
        val temp = url.substring(0, url.lastIndexOf("."))
        val array = temp.split("_")
        if (array.size >= 2) {
            temp.apply {
                array[array.size - 2].toInt().let {
                    // A zero or negative part keeps the default. If the width part parses but the
                    // height part is not numeric, the parsed width is kept and the default height
                    // is returned.
                    if (it > 0) {
                        width = it
                    }
                }
                array[array.size - 1].toInt().let {
                    if (it > 0) {
                        height = it
                    }
                }
            }
        }
    } catch (e: Exception) {
        return intArrayOf(width, height)
    } catch (e: Throwable) {
        return intArrayOf(width, height)
    }
    return intArrayOf(width, height)
}

fun LocalMedia?.getMediaPath(): String {
    if (this == null) return ""
    // A compressed item always returns compressPath. Otherwise realPath is used on Android Q and
    // later, and path below Q. A null or blank result becomes "".
    val path = if (isCompressed) {
        compressPath
    } else {
        // 原图地址
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            realPath
        } else {
            this.path
        }
    }
    return if (!path.isNullOrBlank()) path else ""
}

fun String?.calcScaledHeight(srcDpWidth:Float, srcDpHeight:Float,
            targetDpWidth:Float): Int {
    val fileUrl = this ?: ""
    val imageSize = parseImageSize(
        fileUrl,
        ZHScreenUtils.dp2px(srcDpWidth),
        ZHScreenUtils.dp2px(srcDpHeight)
    )
    // The result is the target width in px, times the parsed width, divided by the parsed height,
    // in integer arithmetic.
    return ZHScreenUtils.dp2px(targetDpWidth) * imageSize[0] / imageSize[1]
}

/** True for a GIF address (its path ends in .gif, whatever the case or query). */
fun isGif(url: String?): Boolean = url?.substringBefore('?')?.endsWith(".gif", ignoreCase = true) == true
