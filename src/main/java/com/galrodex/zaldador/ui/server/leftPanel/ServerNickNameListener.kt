/*
 * Applies a new server nickname typed in SetServerNickNameDlg. It updates the fragment's display
 * first, then asks CircleViewModel to store it for the circle.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import com.galrodex.zaldador.ui.server.CircleViewModel
import com.galrodex.zaldador.widget.dialog.SetServerNickNameDlg
import com.galrodex.model.bean.CircleForMoreV3

class ServerNickNameListener(private val circleFragment: CircleContentFragment, private val circle: CircleForMoreV3) :
    SetServerNickNameDlg.OnEditServerNameListener {
    override fun onTextEdited(serverName: String) {
        // The display is refreshed even when the circle has no id, in which case nothing is sent
        // to the view model.
        circleFragment.refreshServerNickName(serverName)
        val circleId = circle.id
        circleId?.let {
            val model: CircleViewModel = circleFragment.mViewModel
            model.modifyServerNickName(circleId, serverName)
        }
    }
}
