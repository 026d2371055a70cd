package com.galrodex.zaldador.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.galrodex.zaldador.R

/** The like icon of a dynamic or comment: filled when liked, with a short bounce when a like is given. */
class DynamicLikeIconView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    init {
        setImageResource(R.drawable.ic_like)
    }

    fun setLikeStatus(isLike: Boolean) {
        setImageResource(if (isLike) R.drawable.ic_liked else R.drawable.ic_like)
    }

    /** Bounces the icon when it turns liked; un-liking shows no animation. */
    fun playAnimation(isLike: Boolean) {
        animate().cancel()
        scaleX = 1f
        scaleY = 1f
        if (!isLike) return
        animate().scaleX(1.3f).scaleY(1.3f).setDuration(120).withEndAction {
            animate().scaleX(1f).scaleY(1f).setDuration(120).start()
        }.start()
    }
}
