/*
 * Clips the drawn image to a rectangle whose four corners can each be rounded, with radii read
 * from styled attributes. Every constructor calls init, which reads the radii once the view is
 * created. onLayout stores the view size, and onDraw builds a closed path from that size and the
 * radii and clips the canvas before the image is drawn. If the radii do not fit the stored size,
 * the image is drawn unclipped.
 */
package com.galrodex.zaldador.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.galrodex.zaldador.R

class RoundImageView : AppCompatImageView {
    private var radius = 0f

    private var topLeftRadius = 0f

    private var topRightRadius = 0f

    private var bottomRightRadius = 0f

    private var bottomLeftRadius = 0f

    /**
     * Value returned for an absent attribute; a corner radius equal to it counts as unset and
     * takes the common radius.
     */
    private var defaultDimension = 0f

    private var viewWidth = 0f
    private var viewHeight = 0f

    constructor(context: Context) : this(context, null) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // Below API 18, clipPath is not supported on a hardware-accelerated canvas, so the view
        // draws in software there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(LAYER_TYPE_SOFTWARE, null)
        }
        val a = context.obtainStyledAttributes(attrs, R.styleable.Round_Image_View)

        // Attributes are read by raw index into the styleable array, so these indices must follow
        // the attribute order of Round_Image_View.
        radius = a.getDimension(2, defaultDimension)
        topLeftRadius =
            a.getDimension(1, defaultDimension)
        topRightRadius =
            a.getDimension(4, defaultDimension)
        bottomRightRadius =
            a.getDimension(3, defaultDimension)
        bottomLeftRadius =
            a.getDimension(0, defaultDimension)

        // Corners without their own value fall back to the common radius
        if (defaultDimension == topLeftRadius) topLeftRadius = radius
        if (defaultDimension == topRightRadius) topRightRadius = radius
        if (defaultDimension == bottomRightRadius) bottomRightRadius = radius
        if (defaultDimension == bottomLeftRadius) bottomLeftRadius = radius

        a.recycle()
    }


    override fun onDraw(canvas: Canvas?) {
        // Horizontal room the corners need: the larger left radius plus the larger right radius.
        // For example, left radii 10 and 20 with right radii 5 and 5 need 25 px.
        val widthOffset = Math.max(topLeftRadius, bottomLeftRadius) + Math.max(topRightRadius, bottomRightRadius)
        val heightOffset = Math.max(topLeftRadius, topRightRadius) + Math.max(bottomLeftRadius, bottomRightRadius)

        // Before the first layout both sizes are 0, so nonzero radii skip clipping. Width may
        // equal the needed room, but height must exceed it.
        if (viewWidth >= widthOffset && viewHeight > heightOffset) {
            val path = Path()
            // Path runs clockwise from where the top-left curve ends. Each corner is a quadratic
            // curve with the corner point as its control point.
            path.moveTo(topLeftRadius, 0f)

            path.lineTo(viewWidth - topRightRadius, 0f)
            path.quadTo(viewWidth, 0f, viewWidth, topRightRadius)

            path.lineTo(viewWidth, viewHeight - bottomRightRadius)
            path.quadTo(viewWidth, viewHeight, viewWidth - bottomRightRadius, viewHeight)

            path.lineTo(bottomLeftRadius, viewHeight)
            path.quadTo(0f, viewHeight, 0f, viewHeight - bottomLeftRadius)

            path.lineTo(0f, topLeftRadius)
            path.quadTo(0f, 0f, topLeftRadius, 0f)

            // Clipping before super.onDraw keeps the image inside the rounded outline.
            canvas?.clipPath(path)
        }
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Cached for onDraw, since the real size is only known after layout.
        viewWidth = this.width.toFloat()
        viewHeight = this.height.toFloat()
    }
}
