/*
 * Shows the attendance info dialog for a robot clock-in result, keyed by the fragment's circle id,
 * only when the fragment allows dialogs.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import com.galrodex.zaldador.ui.robot.ui.AttendanceInfoDialogFragment
import com.galrodex.model.bean.RobotClockin

internal class RobotClockInHandler(private val fragment: CircleContentFragment) : (RobotClockin) -> Unit {
    override fun invoke(it: RobotClockin) {
        showAttendanceInfo(it)
    }

    private fun showAttendanceInfo(it: RobotClockin) {
        if (fragment.canShowDialog()) {
            // circleInfo must already be set here, since the !! throws when it is null.
            val circle = fragment.circleInfo!!
            AttendanceInfoDialogFragment.newInstance(circle.id, it)
                .show(fragment.childFragmentManager, "AttendanceInfo")
        }
    }
}
