/*
 * A Glide target that, when the bitmap arrives, resizes imageView to targetWidth wide with a
 * height that keeps the bitmap's aspect ratio, then shows it with padding applied. imageView,
 * targetWidth and padding must be set before the load completes; otherwise the lateinit imageView
 * throws.
 */
package com.galrodex.zaldador.ext

import android.graphics.Bitmap
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class DynamicReferenceExampleTarget : SimpleTarget<Bitmap>() {

    var targetWidth: Int = 0

    lateinit var imageView: ImageView

    var padding: Int = 0

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        //根据原始Bitmap的长宽比，来得到设置给ImageView的长宽.
        val originalWidth = resource.width
        val originalHeight = resource.height
        // For example, a 400x300 bitmap with targetWidth 200 gives a ratio of 0.5 and a height of
        // 150.
        val scaleRatio = targetWidth.toFloat() / originalWidth.toFloat()
        val targetHeight = originalHeight * scaleRatio
        val cardViewLayoutParams = imageView.layoutParams
        if (cardViewLayoutParams != null) {
            cardViewLayoutParams.width = targetWidth
            cardViewLayoutParams.height = targetHeight.toInt()
        }
        imageView.setPadding(0, 0, 0, 0)
        imageView.setImageBitmap(resource)

        imageView.setPadding(padding, padding, padding, padding)
    }
}
