/*
 * Copies the relation's is_friend flag into the fragment's isChatReady, overwriting any earlier
 * value.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import com.galrodex.model.bean.FriendRelationBean

class FriendRelationHandler(private val fragment: GroupChatFragment) : (FriendRelationBean) -> Unit {
    override fun invoke(it: FriendRelationBean) {
        fragment.isChatReady = it.is_friend
    }
}
