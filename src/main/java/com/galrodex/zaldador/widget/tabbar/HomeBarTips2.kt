/*
 * Shows a badge over a home tab bar item, built from a layout attached to this FrameLayout. It
 * tracks three indicators: activity text, message count and a red dot. Each public setter only
 * records its state and then calls updateVisibility, which checks the indicators in that priority
 * order and shows the first one that qualifies. Calls may come in any order, because each
 * visibility pass reads the combined state afresh.
 */
package com.galrodex.zaldador.widget.tabbar

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.galrodex.zaldador.R
import com.galrodex.mvvm.ext.view.hide
import com.galrodex.mvvm.ext.view.show
import com.google.android.material.imageview.ShapeableImageView

class HomeBarTips2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var view: View
    private lateinit var redIv: ShapeableImageView
    private lateinit var msgCountTv: TextView
    private lateinit var activityTv: TextView
    /**
     * The activity label counts as wanted only while this is true and its text is not blank.
     */
    private  var activityEnabled = false

    private  var redEnabled = false // 是否显示红点
    private var redNum = 0
    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        val inflater = LayoutInflater.from(context)
        view = inflater.inflate(R.layout.widget_home_bar_tips, this, true)
        msgCountTv = view.findViewById(R.id.tvNum)
        activityTv = view.findViewById(R.id.tvActivity)
        redIv = view.findViewById(R.id.iv_red)
    }

    fun showRed() {
        redEnabled = true
        updateVisibility()
    }

    fun hideRed() {
        redEnabled = false
        updateVisibility()
    }

    @SuppressLint("SetTextI18n")
    fun setRedNum(num: Int?) {
        // A null count is stored as 0. For example, setRedNum(null) writes "0" into the view, but
        // updateVisibility then hides it because the count is not above zero.
        redNum = num ?: 0
        msgCountTv.text = "$redNum"
        updateVisibility()
    }

    /**
     * Reads the view's real visibility rather than activityEnabled, so it is true only when the
     * last visibility pass picked the activity label.
     */
    fun isActivityVisible(): Boolean = activityTv.isVisible

    fun setActivityText(str: String?) {
        activityTv.text = str ?: ""
        activityEnabled = true
        updateVisibility()
    }

    fun hideActivity() {
        activityEnabled = false
        updateVisibility()
    }

    private fun updateVisibility() {
        // activityTv 优先
        if (activityEnabled && !activityTv.text.isNullOrBlank()) {
            activityTv.show()
            msgCountTv.hide()
            redIv.hide()
            return
        } else {
            activityTv.hide()
        }

        // msgCount 其次
        if (redNum > 0) {
            msgCountTv.show()
            redIv.hide()
            return
        } else {
            msgCountTv.hide()
        }

        // redIv 最后
        if (redEnabled) {
            redIv.show()
        } else {
            redIv.hide()
        }
    }
}
