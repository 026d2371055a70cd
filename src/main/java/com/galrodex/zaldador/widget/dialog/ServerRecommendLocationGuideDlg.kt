/*
 * Shows a two-step guide dialog. A tap anywhere on the content area hides the check-in panel and
 * reveals the second panel. A tap while the second panel shows calls the listener and closes the
 * dialog. The panels are looked up in onViewCreated from the layout named by getLayoutId, and show
 * detaches this instance before adding it again.
 */
package com.galrodex.zaldador.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.galrodex.zaldador.R
import com.galrodex.mvvm.im.BaseDialogNotFullScreenFragment

class ServerRecommendLocationGuideDlg:
    BaseDialogNotFullScreenFragment() {

    private var dayDayCheckinLayout: ConstraintLayout? = null
    private var meetPoliteLayout: ConstraintLayout? = null
    private var contentLayout: LinearLayout? = null
    private var listener: ServerRecommendLocationGuideListener? = null


    override fun onViewCreated(view: View?) {
        dayDayCheckinLayout = view?.findViewById(R.id.cl_dayday_checkin)
        meetPoliteLayout = view?.findViewById(R.id.cl_meet_politely)
        contentLayout = view?.findViewById(R.id.ll_content_layout)
        // First tap moves from the check-in guide to the second guide, the next one closes the dialog
        contentLayout?.setOnClickListener {
            // Check-in visibility is tested first, so if both panels are visible one tap only
            // hides the check-in panel; with neither visible a tap does nothing.
            if (dayDayCheckinLayout?.isVisible == true) {
                dayDayCheckinLayout?.visibility = View.GONE
                meetPoliteLayout?.visibility = View.VISIBLE
            } else if (meetPoliteLayout?.isVisible == true) {
                // The listener is notified before dismiss runs, so it sees the dialog still
                // attached.
                listener?.onDismiss()
                dismiss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Zero removes the window's enter and exit animation; the safe calls skip this when no
        // dialog exists yet.
        dialog?.window?.setWindowAnimations(0)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Any earlier attachment of this instance is removed in its own transaction before
            // show adds it; an exception from either step is only printed, and the dialog stays
            // unshown.
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getLayoutId(): Int  = R.layout.dlg_server_recommend_location_guide

    interface ServerRecommendLocationGuideListener {
        fun onDismiss()
    }

    private val viewCache = mutableMapOf<Int, View?>()

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
    private fun clearViewCache() {
        viewCache.clear()
    }
}
