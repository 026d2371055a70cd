/*
 * Puts two posts by the test user and one by another user into the backend store, opens
 * MyCircleActivity, and waits until its adapter holds exactly two posts with the second row bound.
 * It then checks the order and the author name shown in that row, and that tapping the row starts
 * DynamicDetailActivity with the first post's id.
 */
package com.galrodex.zaldador.ui.mine.circle

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Store
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galrodex.model.bean.MineActivity
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.dynamic.DynamicDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** My posts list shows the user's own posts, newest first, and a tap opens the post. */
@RunWith(RobolectricTestRunner::class)
class MyCircleActivityTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun listMyPosts() {
        val posts = app.backend.store.table(Store.POSTS)
        // The other user exists only to own one post that must be left out. All three posts share
        // created_at 0, so the expected order "mine two", "mine one" cannot come from different
        // times.
        val other = app.backend.store.table(Store.USERS).insert(linkedMapOf<String, Any>("nickname" to "other"))
        val first = posts.insert(linkedMapOf<String, Any>("uid" to app.uid, "title" to "first", "content" to "mine one", "created_at" to 0L))
        posts.insert(linkedMapOf<String, Any>("uid" to other["id"]!!, "title" to "theirs", "content" to "not mine", "created_at" to 0L))
        posts.insert(linkedMapOf<String, Any>("uid" to app.uid, "title" to "second", "content" to "mine two", "created_at" to 0L))
        val activity = Robolectric.buildActivity(MyCircleActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.vrv_dynamic)
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        // Adapter positions count header views first, so the second data item, the older post,
        // sits at headerLayoutCount + 1. With no header, that is position 1.
        val oldest = adapter.headerLayoutCount + 1
        // Waits for both the data and a bound view holder, because the row's views are read and
        // clicked below.
        app.until { adapter.data.size == 2 && list.findViewHolderForAdapterPosition(oldest) != null }

        assertEquals(listOf("mine two", "mine one"), adapter.data.map { (it as MineActivity).content })
        val last = list.findViewHolderForAdapterPosition(oldest)!!.itemView
        // The row shows the author's name, which the test expects to be "tester" for app.uid.
        assertEquals("tester", last.findViewById<TextView>(R.id.tv_user_name).text.toString())
        last.performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(DynamicDetailActivity::class.java.name, detail.component?.className)
        assertEquals(first["id"], detail.getStringExtra("KEY_DYNAMIC_ID"))
    }
}
