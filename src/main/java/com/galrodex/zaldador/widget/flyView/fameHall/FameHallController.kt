package com.galrodex.zaldador.widget.flyView.fameHall

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.galrodex.model.bean.mqtt.FameHallFlyBean
import com.galrodex.zaldador.R
import java.util.LinkedList

/**
 * Flies the hall-of-fame entrances of the current circle across the top of the home screen, one
 * at a time in arrival order; a tap on the one flying goes to the go-watch listener.
 */
class FameHallController(private val activity: Activity, private val container: ViewGroup) :
    DefaultLifecycleObserver {
    private val queue = LinkedList<FameHallFlyBean>()
    private var flying: TextView? = null
    private var circleId: String? = null
    private var goWatchListener: ((FameHallFlyBean) -> Unit)? = null

    fun setCircleId(circleId: String?) {
        this.circleId = circleId
    }

    fun setGoWatchListener(listener: ((FameHallFlyBean) -> Unit)?) {
        goWatchListener = listener
    }

    fun addFlyQueue(bean: FameHallFlyBean) {
        queue.add(bean)
        if (flying == null) flyNext()
    }

    /** Leaving the home screen drops what is flying and queued. */
    fun cleanOnJumpActivity() {
        clean()
    }

    /** Entrances of the old circle are dropped when another circle is shown. */
    fun cleanOnSwitchCircle(homeShowCircleId: String?) {
        if (homeShowCircleId != circleId) clean()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        clean()
    }

    private fun clean() {
        queue.clear()
        flying?.animate()?.cancel()
        container.removeAllViews()
        flying = null
    }

    private fun flyNext() {
        val bean = queue.poll() ?: return
        val view = TextView(activity)
        view.text = "\u25B6"
        view.gravity = Gravity.CENTER
        view.setBackgroundColor(ContextCompat.getColor(activity, R.color.red_ff5a5a))
        view.setOnClickListener { goWatchListener?.invoke(bean) }
        container.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        flying = view
        val width = activity.resources.displayMetrics.widthPixels.toFloat()
        view.translationX = width
        view.animate().translationX(0f).setDuration(600).withEndAction {
            view.animate().setStartDelay(3000).translationX(-width).setDuration(600).withEndAction {
                container.removeView(view)
                if (flying === view) {
                    flying = null
                    flyNext()
                }
            }.start()
        }.start()
    }
}
