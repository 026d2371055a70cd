package com.galrodex.zaldador.widget

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.Lifecycle
import com.zhpan.bannerview.BannerViewPager

/** The app's banner pager (dynamic pictures, server home banners, the VIP centre's banners). */
class DkBannerViewPager<T> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BannerViewPager<T>(context, attrs) {

    /** The banner plays while the lifecycle's owner is shown; null ties it to none. */
    fun setLifecycle(lifecycle: Lifecycle?): DkBannerViewPager<T> {
        lifecycle?.let { setLifecycleRegistry(it) }
        return this
    }

    /** Shows the pictures, making the banner with them. */
    fun setBannerData(data: List<T>) = create(data)
}
