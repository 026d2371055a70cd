package com.galrodex.zaldador.util

import android.content.Context
import android.graphics.Bitmap
import java.io.File

/**
 * Writes bitmaps (a video's first frame, used as its cover) to files that can be uploaded.
 */
object BitMapUtil {

    /**
     * Saves the bitmap as a JPEG named fileName in the app's cache directory and returns the
     * file's path; "" when there is no bitmap or the file can't be written.
     */
    fun saveBitmap(context: Context?, bitmap: Bitmap?, fileName: String): String {
        if (context == null || bitmap == null) return ""
        return runCatching {
            val file = File(context.cacheDir, fileName)
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            file.absolutePath
        }.getOrDefault("")
    }
}
