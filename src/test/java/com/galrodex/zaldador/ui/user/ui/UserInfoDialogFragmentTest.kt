package com.galrodex.zaldador.ui.user.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Store
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.message.ContactsActivity
import com.galrodex.zaldador.ui.message.FriendsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 19: a friend's card, opened from the contacts list, deletes the friend from its "more" menu, and then offers to befriend again. */
@RunWith(RobolectricTestRunner::class)
class UserInfoDialogFragmentTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun deleteAFriendFromTheCard() {
        val friend = app.backend.store.table(Store.USERS).insert(linkedMapOf<String, Any>("nickname" to "pal"))["id"] as String
        val friends = app.backend.store.table("friends")
        friends.insert(linkedMapOf<String, Any>("a" to app.uid, "b" to friend))
        val activity = Robolectric.buildActivity(ContactsActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_friend)
        app.until { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val card = { activity.supportFragmentManager.fragments.first { it is FriendsFragment }.childFragmentManager.findFragmentByTag("PersonalInfo") as UserInfoDialogFragment? }
        app.until { card()?.view?.findViewById<TextView>(R.id.tv_nickname)?.text == "pal" }
        val view = card()!!.requireView()
        app.until { view.findViewById<View>(R.id.tv_add_friend).visibility == View.GONE }

        view.findViewById<View>(R.id.tv_more).performClick()
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as LinearLayout
        val rows = (0 until menu.childCount).map { menu.getChildAt(it) as TextView }
        assertEquals(listOf("删除好友", "加入黑名单", "举报"), rows.map { it.text.toString() })
        rows[0].performClick()
        app.until { view.findViewById<View>(R.id.tv_add_friend).visibility == View.VISIBLE }

        assertTrue(friends.all().isEmpty())
    }
}
