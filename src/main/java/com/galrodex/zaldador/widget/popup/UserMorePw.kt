/*
 * Popup window holding an optional callback that receives the chosen UserMore entry.
 */
package com.galrodex.zaldador.widget.popup

import android.widget.PopupWindow
import com.galrodex.model.bean.UserMore

class UserMorePw : PopupWindow() {
    var callBackListener: CallBackListener? = null

    interface CallBackListener {
        fun onUserMoreSelected(userMore: UserMore)
    }
}
