/*
 * The caller builds the sheet with the robot and the server id, sets an OnDlgListener, and shows
 * it. onCreate puts the robot's nickname into the title and wires confirm and cancel, and both of
 * them close the sheet.
 */
package com.galrodex.zaldador.ui.robot.ui

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.galrodex.model.bean.RobotMarket
import com.galrodex.zaldador.R
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Asks before a robot is added to the server; confirming hands the server and robot ids to the listener. */
class RobotPermissionDialog(context: Context, private val robot: RobotMarket, private val serverId: String) :
    BottomSheetDialog(context) {
    /**
     * This stays null until set; without a listener, confirm only closes the sheet.
     */
    private var listener: OnDlgListener? = null

    fun setOnDlgListener(listener: OnDlgListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dlg_robot_permission)
        findViewById<TextView>(R.id.tv_title)?.text = context.getString(R.string.robot_add_confirm, robot.nickname ?: "")
        findViewById<TextView>(R.id.tv_confirm)?.setOnClickListener {
            // A missing robot user id is sent as the empty string. The listener is called before
            // the sheet is dismissed.
            listener?.onAddRobot(serverId, robot.user_id ?: "")
            dismiss()
        }
        findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener { dismiss() }
    }

    interface OnDlgListener {
        fun onAddRobot(serverID: String, robotID: String)
    }
}
