/*
 * Glide calls transform with the decoded bitmap; the bitmap is drawn through a shader into a
 * pooled bitmap of the same size as a rounded rectangle, so the cut-off corners stay transparent.
 * The disk cache key, equals and hashCode are all built from radius and cornerType, so Glide
 * treats two instances with the same settings as the same transformation when it reuses cached
 * results.
 */
package com.galrodex.zaldador.widget

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/** Glide transformation that rounds the given corners of an image by radius pixels. */
class GlideRoundedCornersTransform(private val radius: Float, private val cornerType: CornerType) :
    BitmapTransformation() {

    enum class CornerType { ALL }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        // The result takes the source bitmap's own size, drawn from Glide's pool.
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // With CLAMP and a rectangle the size of the bitmap, each pixel maps one to one, and only
        // the rounded edges are cut.
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        Canvas(result).drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radius, radius, paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Radius 12f with ALL, for example, gives the key text
        // "GlideRoundedCornersTransform12.0ALL".
        messageDigest.update("GlideRoundedCornersTransform$radius$cornerType".toByteArray())
    }

    override fun equals(other: Any?): Boolean =
        other is GlideRoundedCornersTransform && other.radius == radius && other.cornerType == cornerType

    override fun hashCode(): Int = "GlideRoundedCornersTransform$radius$cornerType".hashCode()
}
