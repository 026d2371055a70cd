/*
 * newInstance stores the server id and the clock-in record as arguments. onCreateView clears the
 * window background and inflates the layout, and onViewCreated fills three counts from the record.
 * onStart then sizes the window.
 */
package com.galrodex.zaldador.ui.robot.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.galrodex.model.bean.RobotClockin
import com.galrodex.zaldador.R

/**
 * The clock-in robot's answer in a server: the user is clocked in for today, with the days in a
 * row, the days in all and today's place among the members. Its button closes it.
 */
class AttendanceInfoDialogFragment : DialogFragment() {

    companion object {
        fun newInstance(serverId: String?, clockin: RobotClockin): AttendanceInfoDialogFragment =
            AttendanceInfoDialogFragment().apply { arguments = bundleOf("KEY_SERVER_ID" to serverId, "KEY_CLOCKIN" to clockin) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The clear background lets only the layout's own drawing show, not the default dialog
        // frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.fragment_attendance_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument, or one of another type, falls back to a new RobotClockin, so the
        // three texts still fill with its default values.
        val clockin = arguments?.getSerializable("KEY_CLOCKIN") as? RobotClockin ?: RobotClockin()
        // Each count is put into its format string from resources.
        view.findViewById<TextView>(R.id.tv_clockin_days)!!.text = getString(R.string.attendance_days, clockin.user_clockin_day)
        view.findViewById<TextView>(R.id.tv_clockin_total)!!.text = getString(R.string.attendance_total, clockin.total_clockin_day)
        view.findViewById<TextView>(R.id.tv_clockin_rank)!!.text = getString(R.string.attendance_rank, clockin.rank)
        view.findViewById<TextView>(R.id.tv_sure)!!.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        // The size is set in onStart, once the dialog's window is showing. It is 80 percent of the
        // screen width, so a 1080 px screen gives 864 px, and the height wraps the content.
        dialog?.window?.setLayout(
            (resources.displayMetrics.widthPixels * 0.8).toInt(), WindowManager.LayoutParams.WRAP_CONTENT
        )
    }
}
