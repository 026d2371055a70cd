/*
 * Opens a fixture channel in which the buddy said one keyword line, followed by 25 filler lines
 * from the current user. It goes from the channel's side panel to the search activity, searches
 * for a member on pager page 1 and for a message on page 0, and clicks the message found. The chat
 * in the home activity must then select that exact message, and the search activity must be
 * finishing.
 */
package com.galrodex.zaldador.ui.server.search

import android.view.View
import android.widget.EditText
import androidx.viewpager2.widget.ViewPager2
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.server.leftPanel.group.ChannelFixture
import com.galrodex.zaldador.ui.server.leftPanel.group.ChannelFixture.Companion.fragments
import com.galrodex.zaldador.ui.server.leftPanel.group.ChannelFixture.Companion.viewWithText
import com.galrodex.zaldador.ui.server.manager.ChannelManageFragment
import com.galrodex.zaldador.ui.server.search.ui.CHSearchActivity
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageAdapter
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** From the channel's side panel, a keyword finds a member and a message; the message found takes the chat to it. */
@RunWith(RobolectricTestRunner::class)
class CHSearchActivityTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun findMemberAndMessage() {
        val channel = ChannelFixture(app, "g51")
        val said = channel.say(channel.buddy, "loot at dawn")
        // Puts 25 newer messages after the target, so it is not the latest message in the chat.
        for (i in 1..25) channel.say(app.uid, "filler $i")
        val home = channel.openChannel()
        val panel = fragments(home.supportFragmentManager).filterIsInstance<ChannelManageFragment>().first()
        panel.requireView().findViewById<View>(R.id.txtSearch).performClick()
        // The search activity is built from the intent the side panel's click recorded on the home
        // activity.
        val search = Robolectric.buildActivity(CHSearchActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val keyword = search.findViewById<EditText>(R.id.cetSearch)
        val pages = search.findViewById<ViewPager2>(R.id.vp2Content)

        // Each tab is selected before its keyword is typed; in this test page 1 shows member
        // results and page 0 shows message results.
        pages.setCurrentItem(1, false)
        keyword.setText("bud")
        app.until { viewWithText(pages, "buddy") != null }
        pages.setCurrentItem(0, false)
        keyword.setText("loot")
        app.until { viewWithText(pages, "loot at dawn") != null }

        (viewWithText(pages, "loot at dawn")!!.parent as View).performClick()
        val chat = home.findViewById<ChatView>(R.id.chat_layout)
        val list = chat.messageLayout.adapter as MessageAdapter
        // selectedPosition is checked to be non-negative before getItem is called with it, and the
        // selected id must equal the one returned by say.
        app.until { list.selectedPosition >= 0 && list.getItem(list.selectedPosition)?.id == said.id }
        assertEquals(said.id, list.getItem(list.selectedPosition).id)
        assertEquals(true, search.isFinishing)
    }
}
