/*
 * A FrameLayout that inflates its welfare layout into itself through data binding and fills it
 * from a ServerBanner in setData. setData sets the title text and switches the button for an arrow
 * when the banner type is 1. It also loads the button image and rebuilds a row of thumbnails,
 * keeping track of the views it added so a later call can remove just those.
 */
package com.galrodex.zaldador.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.galrodex.zaldador.R
import com.galrodex.zaldador.databinding.ItemWelfareTypeBindBinding
import com.galrodex.model.bean.ServerBanner
import com.galrodex.mvvm.ext.util.getRootLayoutInflater
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.tencent.qcloud.tuicore.util.ScreenUtil

class HomeWelfareBindView : FrameLayout {
    /**
     * Assigned in the constructor, so it is ready before anyone outside calls setData.
     */
    lateinit var mBinding: ItemWelfareTypeBindBinding
    /**
     * Holds only the image views added by setData, so the removal step leaves the layout's own
     * children of llWelfare in place.
     */
    private val addedImageViews = mutableListOf<ImageView>()

    
    constructor(context: Context) : this(context, null) 

    
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) 

    
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // The non-null assertion throws during construction if the context gives no root inflater;
        // the true argument attaches the layout to this view.
        val layoutInflater = context.getRootLayoutInflater()!!
        val bindActivity = DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater,
            R.layout.item_welfare_type_bind,
            this,
            true)
        mBinding = bindActivity as ItemWelfareTypeBindBinding
    }

    fun setData(data: ServerBanner) {
        mBinding.txtWelfareTitle.text = data.explanation ?: ""
        // Only type 1 changes visibility; other types leave the button and arrow as they already
        // are.
        if (data.type == 1) {
            mBinding.welfareButton.gone()
            mBinding.ivArrow.visible()
        }

        // When button_img is null, welfareButton keeps whatever image it already had.
        data.button_img?.let {
            Glide.with(context)
                .load(it)
                .into(mBinding.welfareButton)
        }
        // Each image becomes a 46dp square with an 8dp end gap and 4dp rounded corners, appended
        // after the other children of llWelfare once images from an earlier call are removed.
        // A null list adds nothing.
        addedImageViews.forEach { mBinding.llWelfare.removeView(it) }
        addedImageViews.clear()
        data.img?.forEach {
            val param = LinearLayout.LayoutParams(ScreenUtil.dip2px(46f), ScreenUtil.dip2px(46f))
            param.marginEnd = ScreenUtil.dip2px(8f)
            val imageView = ImageView(context)
            imageView.layoutParams = param
            Glide.with(context).load(it).transform(RoundedCorners(ScreenUtil.dip2px(4f))).into(imageView)
            mBinding.llWelfare.addView(imageView)
            addedImageViews.add(imageView)
        }
    }
}
