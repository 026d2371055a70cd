/*
 * A FrameLayout showing one day of a cumulative sign-in strip. bind fills in the day label, reward
 * icon, name and amount text, then styles the item for one of three sign-in states. For the
 * current day it also sets the light image spinning. The rotation animator is the only state kept
 * between calls: each bind cancels the previous one before it may start a new one, and detaching
 * from the window cancels it too.
 */
package com.galrodex.zaldador.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.galrodex.zaldador.R
import com.galrodex.zaldador.databinding.ItemWelfareSignBinding
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.model.bean.CumulativeClockinData
import com.galrodex.mvvm.ext.util.getRootLayoutInflater
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible

class WelfareSignItem : FrameLayout{
    /**
     * Null when no spin has been started since the last bind; it is replaced on each bind, so at
     * most one animator per item is tracked.
     */
    private var rotationAnimator: ObjectAnimator? = null
    lateinit var mBinding: ItemWelfareSignBinding

    
    constructor(context: Context) : this(context, null) 

    
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) 

    
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // The non-null assertion throws during construction if no root inflater is found.
        val layoutInflater = context.getRootLayoutInflater()!!
        val bindActivity = DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater,
            R.layout.item_welfare_sign,
            this,
            true)
        mBinding = bindActivity as ItemWelfareSignBinding
    }


    /**
     * signin_status   1  已签到  2当前签　3未签
     */
    fun bind(data: CumulativeClockinData, showRewardName: Boolean, skipSpinAnim: Boolean) {
        mBinding.flRoot.visible()
        mBinding.tvDayFuture.text = data.localShowText
        mBinding.tvDayPastCur.text = data.localShowText
        loadImage(data.icon, mBinding.welfareReward)
        // With showRewardName set, nameText shows the name and num_desc goes to
        // tvLastRewardAmount; otherwise nameText shows num_desc and the amount view is hidden.
        if (showRewardName) {
            mBinding.nameText.text = data.name
            mBinding.tvLastRewardAmount.run {
                text = data.num_desc
                visible()
            }
        } else {
            mBinding.nameText.text = data.num_desc
            mBinding.tvLastRewardAmount.gone()
        }

        // A status other than 1, 2 or 3 matches no branch, so the views keep the visibility and
        // backgrounds left by the previous bind.
        when (data.localSingInStatus) {
            //已签到
            1 -> {
                mBinding.tvDayFuture.gone()
                mBinding.tvDayPastCur.visible()
                mBinding.ivWelfareRewardLight.visible()
                mBinding.ivSignedCover.visible()
                mBinding.ivSignedTag.visible()
                mBinding.nameText.setBackgroundResource(R.drawable.bg_welfare_item_signed_bottom)
                mBinding.tvLastRewardAmount.setTextColor(context.getColor(R.color.white))
                mBinding.flRoot.setBackgroundResource(R.color.transparent)
                mBinding.flMain.setBackgroundResource(R.drawable.bg_welfare_item_sign)
            }
            //当前签
            2 -> {
                mBinding.tvDayFuture.gone()
                mBinding.tvDayPastCur.visible()
                mBinding.ivWelfareRewardLight.visible()
                mBinding.ivSignedCover.gone()
                mBinding.ivSignedTag.gone()
                mBinding.nameText.setBackgroundResource(R.drawable.bg_welfare_item_signed_bottom)
                mBinding.tvLastRewardAmount.setTextColor(context.getColor(R.color.white))
                // Unlike states 1 and 3, the current day puts its drawable on the outer flRoot and
                // clears flMain.
                mBinding.flRoot.setBackgroundResource(R.drawable.bg_welfare_item_sign_shadow)
                mBinding.flMain.setBackgroundResource(R.color.transparent)
            }
            3 -> {
                mBinding.tvDayFuture.visible()
                mBinding.tvDayPastCur.gone()
                mBinding.ivWelfareRewardLight.gone()
                mBinding.ivSignedCover.gone()
                mBinding.ivSignedTag.gone()
                mBinding.nameText.setBackgroundResource(R.drawable.bg_welfare_item_sign_bottom)
                mBinding.tvLastRewardAmount.setTextColor(context.getColor(R.color.orange_color_f16600))
                mBinding.flRoot.setBackgroundResource(R.color.transparent)
                mBinding.flMain.setBackgroundResource(R.drawable.bg_welfare_item_n)
            }
        }
        // Cancelled before the status check, so the old spin stops when a reused view rebinds to a
        // state other than 2 or rebinds with skipSpinAnim.
        rotationAnimator?.cancel()
        rotationAnimator = null
        if (data.localSingInStatus == 2) {//可领取的动画
            if (!skipSpinAnim) {
                // Turns 0 to 360 degrees every 5000 ms at constant speed, repeating until the next
                // bind or a detach cancels it.
                rotationAnimator = ObjectAnimator.ofFloat(mBinding.ivWelfareRewardLight, "rotation", 0f, 360f)
                rotationAnimator?.duration = 5000  //时间
                rotationAnimator?.interpolator = LinearInterpolator()
                rotationAnimator?.repeatCount = ObjectAnimator.INFINITE
                rotationAnimator?.start()
            }
        }

    }

    override fun onDetachedFromWindow() {
        // Cancels the animator but keeps the reference; the next bind cancels it again and
        // replaces it.
        rotationAnimator?.cancel()
        super.onDetachedFromWindow()
    }
}
