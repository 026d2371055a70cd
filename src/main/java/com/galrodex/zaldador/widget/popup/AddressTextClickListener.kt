/*
 * Forwards any click to the assigned TextView through performClick, so that view's own handler
 * runs.
 */
package com.galrodex.zaldador.widget.popup

import android.view.View
import android.widget.TextView

class AddressTextClickListener : View.OnClickListener {

    lateinit var textView: TextView

    override fun onClick(v: View?) {
        textView.performClick()
    }

}
