/*
 * Popup menu of actions for one ActivityV1, acting as its own click listener. The caller sets
 * activity and, optionally, listener. Each recognised tap then dismisses the popup before
 * forwarding activity to the matching listener method. A tap on the root view only dismisses. With
 * a null listener, every tap merely closes the popup, and ids that are not matched do nothing.
 */
package com.galrodex.zaldador.widget.popup

import android.view.View
import android.widget.PopupWindow
import com.galrodex.zaldador.R
import com.galrodex.model.bean.ActivityV1

class ZoneItemPw : PopupWindow(), View.OnClickListener {

    interface OnDynamicListener {
        fun onTop(activity: ActivityV1)

        fun onUntop(activity: ActivityV1)

        fun onReport(activity: ActivityV1)

        fun onCollect(activity: ActivityV1)

        fun onDynamicMore(activity: ActivityV1)
    }

    var listener: OnDynamicListener? = null

    lateinit var activity: ActivityV1

    /**
     * activity is lateinit, so every branch after the root one throws if it was never assigned.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.root_view -> {
                dismiss()
            }
            R.id.tv_topping -> {
                dismiss()
                // A pinned activity is unpinned, any other is pinned (is_top as it stands at tap time).
                if (activity.is_top) {
                    listener?.onUntop(activity)
                } else {
                    listener?.onTop(activity)
                }
            }
            R.id.tv_report -> {
                dismiss()
                listener?.onReport(activity)
            }
            R.id.tv_collect -> {
                dismiss()
                listener?.onCollect(activity)
            }
            // This case matches a raw numeric view id instead of an R.id constant; it dismisses
            // the popup and then calls onDynamicMore.
            2131363507 -> {
                dismiss()
                listener?.onDynamicMore(activity)
            }
        }
    }
}
