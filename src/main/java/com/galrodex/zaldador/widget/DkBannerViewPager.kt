package com.galrodex.zaldador.widget

import android.content.Context
import android.util.AttributeSet
import com.zhpan.bannerview.BannerViewPager

/** The app's banner pager (dynamic pictures, server home banners). */
class DkBannerViewPager<T> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BannerViewPager<T>(context, attrs)
