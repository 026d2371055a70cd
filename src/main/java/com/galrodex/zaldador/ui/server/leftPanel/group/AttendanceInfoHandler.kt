/*
 * Takes a RobotClockin result and opens an AttendanceInfoDialogFragment for it, built from the
 * fragment's serverId and that data.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import com.galrodex.zaldador.ui.robot.ui.AttendanceInfoDialogFragment
import com.galrodex.model.bean.RobotClockin

/**
 * 用于处理考勤的代码。
 */
class AttendanceInfoHandler(private val fragment: GroupChatFragment) : (RobotClockin) -> Unit {
    override fun invoke(data: RobotClockin) {
        showAttendanceInfo(data)
    }

    /**
     * 显示考勤
     */
    private fun showAttendanceInfo(data: RobotClockin) {
        val attendanceInfoDialogFragment = AttendanceInfoDialogFragment.newInstance(fragment.serverId, data)
        // Shown through childFragmentManager, so the dialog belongs to this fragment and lives
        // under the tag AttendanceInfo.
        attendanceInfoDialogFragment.show(fragment.childFragmentManager, "AttendanceInfo")
    }
}
