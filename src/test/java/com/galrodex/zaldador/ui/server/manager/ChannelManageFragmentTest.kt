package com.galrodex.zaldador.ui.server.manager

import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Store
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.share.ui.ShareBottomDialog
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 47: "invite" in a channel's side panel asks for the server's invite link and copies it with the server's name. */
@RunWith(RobolectricTestRunner::class)
class ChannelManageFragmentTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun inviteLinkIsCopied() {
        val store = app.backend.store
        val server = store.table(Store.CIRCLES).insert(linkedMapOf<String, Any>("name" to "Raiders", "owner" to app.uid))
        store.table(Store.MEMBERS).insert(linkedMapOf<String, Any>("server_id" to server["id"]!!, "uid" to app.uid, "nickname" to ""))
        val channel = store.table(Store.CHANNELS).insert(linkedMapOf<String, Any>("server_id" to server["id"]!!, "name" to "lobby", "type" to 1))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ChannelManageFragment.newInstance(server["id"] as String, channel["id"] as String, "")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        fragment.requireView().findViewById<TextView>(R.id.txtInvite).performClick()
        var share: ShareBottomDialog? = null
        app.until { (fragment.childFragmentManager.findFragmentByTag("share") as? ShareBottomDialog)?.also { share = it }
            ?.view?.findViewById<RecyclerView>(R.id.rv_share)?.childCount == 2 }
        share!!.requireView().findViewById<RecyclerView>(R.id.rv_share).getChildAt(0).performClick()

        val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("Raiders\n${app.backend.baseUrl()}invite/${server["id"]}", clip.getItemAt(0).text.toString())
    }
}
