/*
 * Uploads the images and videos picked for a post, and makes a JPEG cover from a frame of a video.
 * Callers build the list and can add a cover from buildVideoThumb. They then hand the list to
 * uploadImages or uploadVideos, each of which creates its own QCosxmlManager with a different
 * storage prefix. Every upload callback is re-posted to the main looper through one shared
 * handler, so listeners may touch views directly.
 */
package com.galrodex.zaldador.ui.circle.publish

import android.content.Context
import android.media.MediaMetadataRetriever
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.galrodex.zaldador.util.BitMapUtil
import com.galrodex.zaldador.util.qcloud.DataCallBack
import com.galrodex.zaldador.util.qcloud.QCosxmlManager
import com.galrodex.model.bean.UploadImgBean
import com.galrodex.mvvm.util.DkLogUtils

/**
 * 负责发布时的图片视频上传与视频封面生成。
 */
class PublishMediaController(
    private val context: Context
) {

    /**
     * These are the callbacks a caller receives for one upload batch, always on the main thread.
     */
    interface MediaUploadListener {
        fun onProgress(bean: UploadImgBean?, percent: Int)
        fun onSuccess(images: ArrayList<UploadImgBean>)
        fun onFailed(errCode: Int, errMsg: String)
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Turns byte counts into a whole percentage, so 512 of 2048 gives 25. A null or zero target
     * gives 0, which avoids a division by zero.
     */
    fun computePercent(complete: Long?, target: Long?): Int {
        return if ((complete ?: 0L) >= 0L && (target ?: 0L) > 0L) {
            (complete!! * 100 / target!!).toInt()
        } else 0
    }

    fun buildVideoThumb(videoItem: UploadImgBean): UploadImgBean? {
        if (TextUtils.isEmpty(videoItem.imgPath)) return null
        val mmRetriever = MediaMetadataRetriever()
        val frameAtTime = try {
            mmRetriever.setDataSource(videoItem.imgPath)
            mmRetriever.frameAtTime
        } finally {
            mmRetriever.release()
        }
        if (frameAtTime == null || TextUtils.isEmpty(videoItem.imgPath)) return null

        val videoName = videoItem.imgName ?: ""
        // The name is cut at the first dot, so clip.mp4 becomes clip.jpg and a.b.mp4 becomes
        // a.jpg. A name with no dot just gains .jpg, and a null name gives .jpg.
        val hadPic = videoName.indexOf(".")
        var isHadPic = false
        if (hadPic != -1) isHadPic = true
        var imgName = "$videoName.jpg"
        if (isHadPic) {
            val noPicStr = videoName.substring(0, hadPic)
            imgName = "$noPicStr.jpg"
        }
        // The returned path is stored in the cover bean.
        val thumRealPath = BitMapUtil.saveBitmap(context, frameAtTime, imgName)
        DkLogUtils.log("thum path imgName : $imgName  videoName : $videoName")
        DkLogUtils.log("thum path : $thumRealPath")
        // The cover keeps the video's width and height.
        val uploadImgBean = UploadImgBean(imgName, thumRealPath, "", 1, videoItem.width, videoItem.height)
        uploadImgBean.mediaType = 1
        return uploadImgBean
    }

    /**
     * Image uploads are stored under the multipleSource/dynamic/ prefix. Progress also writes the
     * percentage into the bean itself before the listener hears of it.
     */
    fun uploadImages(uploadList: ArrayList<UploadImgBean>, listener: MediaUploadListener) {
        val qCosxmlManager = QCosxmlManager("multipleSource/dynamic/")
        qCosxmlManager.uploadMedia(uploadList,
            object : DataCallBack<ArrayList<UploadImgBean>> {
                override fun onProgress(
                    complete: Long,
                    target: Long,
                    mediaBean: UploadImgBean?
                ) {
                    // Percent is computed and bean.progress is set on the main thread, so UI
                    // reading the bean sees the same value the listener receives.
                    mainHandler.post {
                        val percent = computePercent(complete, target)
                        DkLogUtils.log("UPLOAD_IMG_BEAN     $mediaBean       progress=$percent   complete=$complete     target=$target")
                        mediaBean?.progress = percent
                        listener.onProgress(mediaBean, percent)
                    }
                }

                override fun onSuccess(array: ArrayList<UploadImgBean>) {
                    mainHandler.post {
                        listener.onSuccess(array)
                    }
                }

                override fun onFailed(errCode: Int, errMsg: String) {
                    mainHandler.post {
                        listener.onFailed(errCode, errMsg)
                    }
                }
            }, false
        )
    }

    /**
     * This follows the same flow as uploadImages and differs only in the video/dynamic/ storage
     * prefix.
     */
    fun uploadVideos(uploadList: ArrayList<UploadImgBean>, listener: MediaUploadListener) {
        val qCosxmlManager = QCosxmlManager("video/dynamic/")
        qCosxmlManager.uploadMedia(uploadList,
            object : DataCallBack<ArrayList<UploadImgBean>> {
                override fun onProgress(
                    complete: Long,
                    target: Long,
                    mediaBean: UploadImgBean?
                ) {
                    mainHandler.post {
                        val percent = computePercent(complete, target)
                        DkLogUtils.log("UPLOAD_IMG_BEAN     $mediaBean       progress=$percent   complete=$complete     target=$target")
                        mediaBean?.progress = percent
                        listener.onProgress(mediaBean, percent)
                    }
                }

                override fun onSuccess(array: ArrayList<UploadImgBean>) {
                    mainHandler.post {
                        listener.onSuccess(array)
                    }
                }

                override fun onFailed(errCode: Int, errMsg: String) {
                    mainHandler.post {
                        listener.onFailed(errCode, errMsg)
                    }
                }
            }, false
        )
    }

    /** The media of the batches still reported to their listener, by formatImageName. */
    private val activeUploads = HashSet<String>()

    /**
     * Uploads a post's media for the home screen's upload queue: a batch with a video under the
     * video prefix, pictures under the picture one. A cancelled or released batch reports nothing
     * more.
     */
    fun upload(list: ArrayList<UploadImgBean>, listener: com.galrodex.zaldador.util.qcloud.MediaUploadListener) {
        val names = list.mapNotNull { it.formatImageName }
        activeUploads.addAll(names)
        fun active() = names.all { it in activeUploads }
        val bridge = object : MediaUploadListener {
            override fun onProgress(bean: UploadImgBean?, percent: Int) {
                if (active()) listener.onProgress(bean, percent)
            }

            override fun onSuccess(images: ArrayList<UploadImgBean>) {
                if (active()) listener.onAllUploaded(images)
                activeUploads.removeAll(names.toSet())
            }

            override fun onFailed(errCode: Int, errMsg: String) {
                if (active()) listener.onError(errCode, errMsg)
                activeUploads.removeAll(names.toSet())
            }
        }
        if (list.any { it.mediaType == 2 }) uploadVideos(list, bridge) else uploadImages(list, bridge)
    }

    fun cancelUpload(formatImageName: String) {
        activeUploads.remove(formatImageName)
    }

    fun release() {
        activeUploads.clear()
    }
}
