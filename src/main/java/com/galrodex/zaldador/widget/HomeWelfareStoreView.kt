/*
 * A FrameLayout that inflates the store welfare layout into itself. setData writes the banner's
 * button text and rebuilds llWelfare as a row of 76dp square images, one for each entry in img,
 * with an 8dp end gap and 4dp rounded corners.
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
import com.galrodex.zaldador.databinding.ItemWelfareTypeStoreBinding
import com.galrodex.model.bean.ServerBanner
import com.galrodex.mvvm.ext.util.getRootLayoutInflater
import com.tencent.qcloud.tuicore.util.ScreenUtil

class HomeWelfareStoreView : FrameLayout {
    lateinit var mBinding: ItemWelfareTypeStoreBinding

    
    constructor(context: Context) : this(context, null) 

    
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) 

    
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Because of the non-null assertion, a context without a root inflater throws during
        // construction.
        val layoutInflater = context.getRootLayoutInflater()!!
        val bindActivity = DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater,
            R.layout.item_welfare_type_store,
            this,
            true)
        mBinding = bindActivity as ItemWelfareTypeStoreBinding
    }

    fun setData(data: ServerBanner) {

        mBinding.txtButton.text = data.button_text ?: ""

        // Removes every child of llWelfare, not only images added by earlier calls, so anything
        // the layout itself put there goes too; a null img list leaves the row empty.
        mBinding.llWelfare.removeAllViews()
        data.img?.forEach {
            val param = LinearLayout.LayoutParams(ScreenUtil.dip2px(76f), ScreenUtil.dip2px(76f))
            param.marginEnd = ScreenUtil.dip2px(8f)
            val imageView = ImageView(context)
            imageView.layoutParams = param
            Glide.with(context).load(it).transform(RoundedCorners(ScreenUtil.dip2px(4f))).into(imageView)
            mBinding.llWelfare.addView(imageView)
        }
    }
}
