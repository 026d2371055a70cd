/*
 * Gates circle actions behind membership. It returns true at once when exist is set or the view
 * model reports the user has joined. Otherwise it shows a join dialog and returns false. A
 * timestamp in the singleton allows at most one prompt per two seconds.
 */
package com.galrodex.zaldador.ui.circle.utill

import android.os.SystemClock
import androidx.fragment.app.FragmentManager
import com.galrodex.zaldador.ui.server.CircleViewModel
import com.galrodex.zaldador.widget.dialog.CommonButtonDlg

object CircleHelper {
    private var lastJoinTime = 0L
    fun promptJoinCircle(
        manager: FragmentManager?,
        content: String,
        circleViewModel: CircleViewModel,
        serverId: String,
        exist: Boolean,
        onCancel: (() -> Unit)? = null
    ): Boolean {
        if (exist || circleViewModel.isJoined()) return true
        // 防止多次快速点击，导致弹框多次
        val curTime = SystemClock.elapsedRealtime()
        // Inside the 2000 ms window nothing is shown and lastJoinTime stays unchanged.
        if (curTime - lastJoinTime <= 2_000) {
            return false
        }
        manager?.let {
            CommonButtonDlg().run {
                setContent(content)
                setTitle("")
                setCancelText("取消")
                setConfirmText("加入")
                setOnCancelListener {
                    dismiss()
                    onCancel?.invoke()
                }
                // Confirm calls joinCircle and then also runs onCancel, so both buttons fire that
                // callback.
                setOnConfirmListener {
                    circleViewModel.joinCircle(serverId)
                    dismiss()
                    onCancel?.invoke()
                }
                show(it, "joinCircleDialog")
            }
        }
        // This is recorded even when manager is null and no dialog appeared.
        lastJoinTime = curTime
        return false
    }
}
