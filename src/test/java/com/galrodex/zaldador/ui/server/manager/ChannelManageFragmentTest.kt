package com.galrodex.zaldador.ui.server.manager

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.server.leftPanel.group.ChannelFixture
import com.galrodex.zaldador.ui.server.leftPanel.group.ChannelFixture.Companion.fragments
import com.galrodex.zaldador.ui.user.ui.UserInfoDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 50: the channel's side panel lists the channel's members, and a member's name opens their card. */
@RunWith(RobolectricTestRunner::class)
class ChannelManageFragmentTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun membersListedAndOpened() {
        val channel = ChannelFixture(app, "g50")
        val home = channel.openChannel()
        val panel = fragments(home.supportFragmentManager).filterIsInstance<ChannelManageFragment>().first()
        val list = panel.requireView().findViewById<RecyclerView>(R.id.rlvMember)
        app.until { list.findViewHolderForAdapterPosition(1) != null }

        val names = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_user_title) }
        assertEquals(listOf("tester", "buddy"), names.map { it.text.toString() })
        names[1].performClick()
        app.until { panel.childFragmentManager.findFragmentByTag("PersonalInfo") != null }
        assertTrue(panel.childFragmentManager.findFragmentByTag("PersonalInfo") is UserInfoDialogFragment)
    }
}
