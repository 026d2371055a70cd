/*
 * Shares a post to a friend from the picture viewer's share panel, then checks from the friend's
 * side of the IM SDK that the message arrived. The test seeds a friend pair, logs the current user
 * in, and shows DynamicImagesViewerFragment with the post passed as the viewer extra. It taps
 * share, picks the panel's first target, and follows the started intent into ContactsActivity to
 * choose the friend. Finally it logs in as the friend and expects the last message from the
 * current user to carry the post id in its custom element.
 */
package com.galrodex.zaldador.ui.dynamic

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Store
import com.draggable.library.core.DraggableImageInfo
import com.galrodex.model.bean.MineActivity
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.R
import com.galrodex.zaldador.databinding.ActivityDynamicImagesViewerBinding
import com.galrodex.zaldador.ext.imageViewerExtra
import com.galrodex.zaldador.ui.message.ContactsActivity
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A post's share panel (here the picture viewer's) sends the post to a friend by IM, through the contacts page. */
@RunWith(RobolectricTestRunner::class)
class DynamicImagesViewerFragmentTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun aPostIsSharedToAFriend() {
        val friend = app.backend.store.table(Store.USERS).insert(linkedMapOf<String, Any>("nickname" to "pal"))["id"] as String
        // Friendship is a single row holding the two user ids in a and b.
        app.backend.store.table("friends").insert(linkedMapOf<String, Any>("a" to app.uid, "b" to friend))
        // Logs in as the current user with an empty sig and a null callback, so the share is sent
        // as that user.
        V2TIMManager.getInstance().login(app.uid, "", null)
        val post = app.backend.store.table(Store.POSTS).insert(linkedMapOf<String, Any>("uid" to app.uid, "title" to "Boss guide", "created_at" to 0L))["id"] as String
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // imageViewerExtra carries the post's id and title into the viewer, which is what gives
        // its share panel a post to send.
        DynamicImagesViewerFragment.show(activity, arrayListOf(DraggableImageInfo("a.png")), 0, imageViewerExtra(MineActivity(id = post, title = "Boss guide")))
        val viewer = { activity.supportFragmentManager.findFragmentByTag("DynamicImagesViewer") as DynamicImagesViewerFragment? }
        app.until { viewer()?.view != null }

        // The fragment's view was inflated with data binding, so DataBindingUtil.getBinding
        // recovers the binding to reach tvShare.
        DataBindingUtil.getBinding<ActivityDynamicImagesViewerBinding>(viewer()!!.requireView())!!.tvShare.performClick()
        val panel = { viewer()!!.childFragmentManager.findFragmentByTag("share")?.view?.findViewById<RecyclerView>(R.id.rv_share) }
        // The panel is ready once its list holds three targets.
        app.until { panel()?.childCount == 3 }
        // The first target opens ContactsActivity, as the assert on the started intent checks.
        panel()!!.getChildAt(0).performClick()
        val start = shadowOf(activity).nextStartedActivity
        assertEquals(ContactsActivity::class.java.name, start.component?.className)
        val contacts = Robolectric.buildActivity(ContactsActivity::class.java, start).setup().get()
        val friends = contacts.findViewById<RecyclerView>(R.id.rv_friend)
        app.until { friends.findViewHolderForAdapterPosition(0) != null }
        friends.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Picking a friend sends the post and finishes the contacts page.
        app.until { contacts.isFinishing }

        // Switching the login to the friend reads the conversation from the receiving side, whose
        // id is c2c_ followed by the sender's uid.
        V2TIMManager.getInstance().login(friend, "", null)
        var last: V2TIMMessage? = null
        // last is read straight after this call with no wait, so the test needs onSuccess to have
        // run by then.
        V2TIMManager.getConversationManager().getConversation("c2c_${app.uid}", object : V2TIMValueCallback<V2TIMConversation> {
            override fun onSuccess(t: V2TIMConversation) { last = t.lastMessage }
            override fun onError(code: Int, desc: String?) {}
        })
        // The custom element's bytes are turned into a String in the default charset and searched
        // for the post id.
        assertTrue(String(last!!.customElem.data).contains(post))
    }
}
