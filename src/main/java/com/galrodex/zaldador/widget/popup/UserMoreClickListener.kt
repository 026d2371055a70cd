/*
 * Passes its UserMore to the popup's listener, if set, and then dismisses the popup; both lateinit
 * fields must be assigned first.
 */
package com.galrodex.zaldador.widget.popup

import android.view.View
import com.galrodex.model.bean.UserMore

class UserMoreClickListener : View.OnClickListener {

    lateinit var pw: UserMorePw
    lateinit var userMore: UserMore

    override fun onClick(v: View?) {
        pw.callBackListener?.onUserMoreSelected(userMore)
        pw.dismiss()
    }

}
