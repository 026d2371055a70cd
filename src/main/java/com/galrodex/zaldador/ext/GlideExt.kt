/*
 * Wraps Glide image loads in top-level helpers that do nothing when the ImageView is null. Each
 * helper runs its request inside runCatching and logs any thrown error's message instead of
 * letting it propagate. getLocalMediaPath maps a remote URL to a cached file path by looking up
 * its object key in a JSON mapping held by CacheUtil, and loadLocalDrawable decodes that file. The
 * fallback variants use a decoded local copy as both the placeholder and the error image while
 * Glide still fetches the remote URL. When no local copy decodes, they use the resource ids
 * instead.
 */
package com.galrodex.zaldador.ext

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.target.Target
import com.galrodex.zaldador.R
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.qcloud.QCosxmlManager
import com.galrodex.model.bean.local.MediaMappingBean
import com.galrodex.mvvm.util.DkLogUtils

/**
 * A null result means no usable local copy, and the fallback loaders then pick the resource-id
 * placeholders; any non-null drawable is used as-is.
 */
fun loadLocalDrawable(url: String?) : Drawable? {
    return BitmapDrawable.createFromPath(getLocalMediaPath(url))
}

fun getLocalMediaPath(url: String?) : String? {
    // A null or blank URL returns an empty string rather than null and skips the cache lookup
    // entirely.
    if (url.isNullOrBlank()) {
        return ""
    }
    // The mapping is kept as a JSON string and parsed again on every call, so every fallback load
    // re-reads the whole map.
    val localMediaMapping = CacheUtil.getMediaLocalPathMapping()
    val mappingModel = localMediaMapping.parseJson(MediaMappingBean::class.java)
    var localPath: String? = null
    if (mappingModel != null) {
        mappingModel.mediaMap?.let {
            // The lookup key is the object key derived from the URL, not the raw URL; localPath
            // stays null when the map is missing or lacks the key.
            localPath = it[QCosxmlManager.getObjectKey(url)]
        }
    }
    return localPath
}

fun loadImage(
    url: String?,
    imageView: ImageView?,
    placeholderRes: Int = R.drawable.ic_avatar_default,
    errorRes: Int = R.drawable.ic_avatar_default
) {
    if (imageView == null) {
        return
    }
    // runCatching only covers exceptions thrown while building and starting the request, such as
    // from Glide.with; a failed download afterwards shows errorRes rather than reaching this
    // block.
    runCatching {
        Glide.with(imageView)
            .load(url).placeholder(placeholderRes).error(errorRes)
            .into(imageView)
    }.getOrElse {
        // A null exception message is logged as an empty string under the shared tag.
        DkLogUtils.d("GlideExt_error", it.message?:"")
    }
}

fun loadCircleImage(
    url: String?,
    imageView: ImageView?,
    placeholderRes: Int = R.drawable.ic_avatar_default,
    errorRes: Int = R.drawable.ic_avatar_default
) {
    if (imageView == null) {
        return
    }
    runCatching {
        Glide.with(imageView)
            .load(url).placeholder(placeholderRes).error(errorRes)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(imageView)
    }.getOrElse {
        DkLogUtils.d("GlideExt_error", it.message?:"")
    }
}

// region 使用本地路径.
fun loadImageWithFallback(
    url: String?,
    imageView: ImageView?,
    placeholderRes: Int = R.color.picture_default_color,
    errorRes: Int = R.color.picture_default_color
) {
    if (imageView == null) {
        return
    }
    // The cached file is decoded synchronously on the calling thread before any Glide request
    // starts.
    val localDrawable = loadLocalDrawable(url)
    if (localDrawable != null) {
        runCatching {
            // The remote URL is still requested; the local drawable is shown while it loads and
            // stays if that load fails.
            Glide.with(imageView).load(url)
                .placeholder(localDrawable).error(localDrawable)
                .into(imageView)
        }.getOrElse {
            DkLogUtils.d("GlideExt_error", it.message?:"")
        }
    } else {
        runCatching {
            Glide.with(imageView).load(url)
                .placeholder(placeholderRes).error(errorRes)
                .into(imageView)
        }.getOrElse {
            DkLogUtils.d("GlideExt_error", it.message?:"")
        }
    }
}

fun loadImageHidingView(
    url: String?,
    imageView: ImageView?,
    placeholderRes: Int,
    errorRes: Int,
    hideView: View?
) {
    if (imageView == null) {
        return
    }
    // Both outcomes hide hideView, so it is gone after the first success or failure; returning
    // false lets Glide still set the resource or error drawable on the ImageView.
    val listener = object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            hideView?.visibility = View.GONE
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            hideView?.visibility = View.GONE
            return false
        }
    }
    val localDrawable = loadLocalDrawable(url)
    if (localDrawable != null) {
        runCatching {
            Glide.with(imageView).load(url).placeholder(localDrawable)
                .error(localDrawable).addListener(listener).into(imageView)
        }.getOrElse {
            DkLogUtils.d("GlideExt_error", it.message?:"")
        }
    } else {
        runCatching {
            Glide.with(imageView).load(url).placeholder(placeholderRes)
                .error(errorRes).addListener(listener).into(imageView)
        }.getOrElse {
            DkLogUtils.d("GlideExt_error", it.message?:"")
        }
    }
}

// endregion

fun loadPictureByBitmap(
    url: String?,
    imageView: ImageView?,
    placeholderRes: Int, errorRes: Int
) {
    if (imageView == null) {
        return
    }
    val localDrawable = loadLocalDrawable(url)
    // asBitmap decodes to a Bitmap, and the anonymous BitmapImageViewTarget sets that bitmap on
    // imageView.
    if (localDrawable != null) {
        runCatching {
            Glide.with(imageView)
                .asBitmap()
                .load(url).placeholder(localDrawable).error(localDrawable)
                .into(object : BitmapImageViewTarget(imageView) {

                })
        }.getOrElse {
            DkLogUtils.d("GlideExt_error", it.message?:"")
        }
    } else {
        runCatching {
            Glide.with(imageView)
                .asBitmap()
                .load(url).placeholder(placeholderRes).error(errorRes)
                .into(object : BitmapImageViewTarget(imageView) {

                })
        }.getOrElse {
            DkLogUtils.d("GlideExt_error", it.message?:"")
        }
    }
}

fun loadCroppedRoundedImage(
    url: String?, imageView: ImageView?,
    placeholderRes: Int,radius: Int
) {
    if (imageView == null) {
        return
    }
    runCatching {
        // The transforms run in order: CenterCrop fills the view's bounds first, then
        // RoundedCorners rounds the cropped result using radius in pixels.
        Glide.with(imageView).asDrawable().load(url)
            .apply(
                RequestOptions()
                    .transforms(
                        CenterCrop(),
                        RoundedCorners(radius)
                    )
            )
            .placeholder(placeholderRes)
            .into(imageView)
    }.getOrElse {
        DkLogUtils.d("GlideExt_error", it.message?:"")
    }
}

fun loadResourceImage(@DrawableRes resId: Int?, imageView: ImageView?) {
    if (imageView == null) {
        return
    }
    runCatching {
        // No placeholder or error image is set, so the view keeps whatever Glide shows by default
        // until the resource loads.
        Glide.with(imageView)
            .load(resId).into(imageView)
    }.getOrElse {
        DkLogUtils.d("GlideExt_error", it.message?:"")
    }
}

fun loadUrlImage(url: String?, imageView: ImageView?) {
    if (imageView == null) {
        return
    }
    runCatching {
        Glide.with(imageView).load(url).into(imageView)
    }.getOrElse {
        DkLogUtils.d("GlideExt_error", it.message?:"")
    }
}

/** Shows the image at the given width in pixels, its height following the image's proportions. */
fun loadImageByWidth(url: String?, imageView: ImageView?, width: Int) {
    if (imageView == null) {
        return
    }
    imageView.layoutParams?.let {
        it.width = width
        it.height = ViewGroup.LayoutParams.WRAP_CONTENT
        imageView.layoutParams = it
    }
    imageView.adjustViewBounds = true
    loadUrlImage(url, imageView)
}

fun loadImageWithBitmapOption(
    url: String?, imageView: ImageView?,
    isLoadAsBitmap: Boolean
) {
    if (imageView == null) {
        return
    }
    runCatching {
        // With isLoadAsBitmap true the result is a static Bitmap; otherwise Glide picks a
        // Drawable, which lets animated images such as GIFs play.
        if (isLoadAsBitmap) {
            Glide.with(imageView)
                .asBitmap().load(url).into(imageView)
        } else {
            Glide.with(imageView).load(url).into(imageView)
        }
    }.getOrElse {
        DkLogUtils.d("GlideExt_error", it.message?:"")
    }
}
