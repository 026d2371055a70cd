package com.galrodex.zaldador.ui.message.friend

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import backend.Store
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.user.ui.UserInfoDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 21: the contacts page lists the user's friends and the users they follow; tapping one opens that user's card. */
@RunWith(RobolectricTestRunner::class)
class FollowFriendFragmentTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun listsFriendsAndFollowsAndOpensTheCard() {
        val users = app.backend.store.table(Store.USERS)
        val friend = users.insert(linkedMapOf<String, Any>("nickname" to "friend"))["id"] as String
        val idol = users.insert(linkedMapOf<String, Any>("nickname" to "idol"))["id"] as String
        app.backend.store.table("friends").insert(linkedMapOf<String, Any>("a" to app.uid, "b" to friend))
        app.backend.store.table(Store.FOLLOWS).insert(linkedMapOf<String, Any>("uid" to app.uid, "follow_uid" to idol))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = FollowFriendFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.rv_friend)
        app.until { list.findViewHolderForAdapterPosition(1) != null }

        val names = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_name).text.toString() }
        assertEquals(listOf("friend", "idol"), names)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        app.until { fragment.childFragmentManager.findFragmentByTag("userInfo") != null }
        assertEquals(idol, fragment.childFragmentManager.findFragmentByTag("userInfo")!!.requireArguments().getString("KEY_UID"))
    }
}
