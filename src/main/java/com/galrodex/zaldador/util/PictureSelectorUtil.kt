package com.galrodex.zaldador.util

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * Opens PictureSelector's gallery or camera for the app's pickers (chat, posts, report, stickers)
 * and hands the chosen media to the callback. The gallery draws its thumbnails with Glide.
 */
object PictureSelectorUtil {

    /** Up to maxCount images from the gallery; the given ones start selected. */
    @JvmStatic
    fun selectMedia(
        activity: Activity,
        maxCount: Int,
        selected: List<LocalMedia>?,
        callback: OnResultCallbackListener<LocalMedia>
    ) {
        PictureSelector.create(activity).openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageEngine)
            .setMaxSelectNum(maxCount)
            .apply { if (selected != null) setSelectedData(selected) }
            .forResult(callback)
    }

    /** Between minCount and maxCount images from the gallery. */
    fun selectPicture(activity: Activity, maxCount: Int, minCount: Int, callback: OnResultCallbackListener<LocalMedia>) {
        PictureSelector.create(activity).openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageEngine)
            .setMaxSelectNum(maxCount)
            .setMinSelectNum(minCount)
            .forResult(callback)
    }

    /** One video from the gallery; the given one starts selected. */
    fun selectVideo(activity: Activity, selected: List<LocalMedia>?, callback: OnResultCallbackListener<LocalMedia>) {
        PictureSelector.create(activity).openGallery(SelectMimeType.ofVideo())
            .setImageEngine(GlideImageEngine)
            .setMaxSelectNum(1)
            .apply { if (selected != null) setSelectedData(selected) }
            .forResult(callback)
    }

    /** A photo taken with the camera. */
    fun takePhoto(activity: Activity, callback: OnResultCallbackListener<LocalMedia>) {
        PictureSelector.create(activity).openCamera(SelectMimeType.ofImage()).forResultActivity(callback)
    }

    /** A video recorded with the camera. */
    fun recordVideo(activity: Activity, callback: OnResultCallbackListener<LocalMedia>) {
        PictureSelector.create(activity).openCamera(SelectMimeType.ofVideo()).forResultActivity(callback)
    }

    private object GlideImageEngine : ImageEngine {
        override fun loadImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).into(imageView)
        }

        override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
        }

        override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).centerCrop().into(imageView)
        }

        override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).centerCrop().into(imageView)
        }

        override fun pauseRequests(context: Context) {
            Glide.with(context).pauseRequests()
        }

        override fun resumeRequests(context: Context) {
            Glide.with(context).resumeRequests()
        }
    }
}
