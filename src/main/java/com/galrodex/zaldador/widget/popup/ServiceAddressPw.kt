/*
 * Popup window that holds an optional listener told which address string was selected.
 */
package com.galrodex.zaldador.widget.popup

import android.widget.PopupWindow

class ServiceAddressPw : PopupWindow() {

    var callBackListener: CallBackListener? = null

    interface CallBackListener {
        fun onAddressSelected(address: String)
    }
}
