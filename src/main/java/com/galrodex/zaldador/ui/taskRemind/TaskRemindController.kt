package com.galrodex.zaldador.ui.taskRemind

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.galrodex.model.bean.mqtt.TaskRemindBean
import com.galrodex.zaldador.R

/**
 * Shows the task reminders the server pushes (BUS_MQTT_TASK_REMIND) in the home screen's reminder
 * row, one at a time for a few seconds; the callback runs when one is gone.
 */
class TaskRemindController(private val activity: Activity, private val container: ViewGroup) :
    DefaultLifecycleObserver {

    fun loadTaskRemind(bean: TaskRemindBean, onDismiss: () -> Unit) {
        container.removeAllViews()
        val view = TextView(activity)
        view.gravity = Gravity.CENTER
        view.text = activity.getString(R.string.task_remind)
        view.tag = bean.trigger_event
        container.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        view.postDelayed({
            container.removeView(view)
            onDismiss()
        }, 3000)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        container.removeAllViews()
    }
}
