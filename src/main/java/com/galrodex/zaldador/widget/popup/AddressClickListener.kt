/*
 * Passes the preset address to the popup's callback listener, if one is set; both lateinit fields
 * must be assigned first.
 */
package com.galrodex.zaldador.widget.popup

import android.view.View

class AddressClickListener : View.OnClickListener {

    lateinit var pw: ServiceAddressPw
    lateinit var address: String

    override fun onClick(v: View?) {
        pw.callBackListener?.onAddressSelected(address)
    }

}
