/*
 * Hands a successful conversation query result to CircleContentFragment as its full conversation
 * list.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import com.galrodex.imkit.DodConversationItem
import com.galrodex.imkit.callback.DodUICallBack

class ConversationListCallback(private val fragment: CircleContentFragment): DodUICallBack {

    override fun onSuccess(result: Any?) {
        // The unchecked cast means the result must be an ArrayList of DodConversationItem, or this
        // throws.
        fragment.updateConversationList(result as ArrayList<DodConversationItem>, true)
    }

    override fun onError(queryError: Any?) {
    }

}
