/*
 * Seeds a group channel with one plain text and one custom wolf_team card, mounts the team hall
 * fragment for that group in a bare activity, and checks what its message list holds. It then taps
 * the card's sender and checks that a user card dialog opens. The fixture supplies the server id
 * and the buddy sender. The fragment's arguments must name the group, the server and the hall type
 * before the fragment is added.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.server.leftPanel.group.ChannelFixture.Companion.viewWithText
import com.galrodex.zaldador.ui.user.ui.UserInfoDialogFragment
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The wolf-team hall lists only the group's wolf-team cards, and a card's sender opens their card. */
@RunWith(RobolectricTestRunner::class)
class GroupTeamHallFragmentTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun wolfTeamHallListsTeamCards() {
        // The fixture's group id "g54" must match KEY_GROUP_ID below, or the hall reads a
        // different group from the one seeded here.
        val channel = ChannelFixture(app, "g54")
        channel.say(channel.buddy, "anyone up")
        // This message differs from the plain text above in its businessID wolf_team and custom
        // JSON body, and the assertions expect exactly one listed item.
        channel.send(channel.buddy, ChatMessageBuilder.buildCustomMessage(
            """{"businessID":"wolf_team","content":"狼人小队 缺2人","data":{"status":0,"total_count":6,"cur_count":4}}""", "狼人小队", null))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val hall = GroupTeamHallFragment().apply {
            arguments = Bundle().apply {
                putString("KEY_GROUP_ID", "g54")
                putString("KEY_SERVER_ID", channel.serverId)
                putString(GroupTeamHallFragment.teamHallTypeKey, GroupTeamHallFragment.wolfTeamType)
            }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, hall).commitNow()
        val list = hall.requireView().findViewById<MessageRecyclerView>(R.id.chat_message_layout)
        // Rows bind asynchronously, so the test polls until the first view holder exists before it
        // counts items or clicks.
        app.until { list.findViewHolderForAdapterPosition(0) != null }

        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(null, viewWithText(list, "anyone up"))
        // The view showing "b" inside the first row is clicked, and the card is expected in the
        // hall's child fragment manager under tag userInfo.
        viewWithText(list.findViewHolderForAdapterPosition(0)!!.itemView, "b")!!.performClick()
        app.until { hall.childFragmentManager.findFragmentByTag("userInfo") != null }
        assertTrue(hall.childFragmentManager.findFragmentByTag("userInfo") is UserInfoDialogFragment)
    }
}
