package com.galrodex.zaldador.ui.dynamic

import android.content.Intent
import android.widget.TextView
import backend.Store
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 60: a post opens with its author, and liking it is kept by the backend. */
@RunWith(RobolectricTestRunner::class)
class DynamicDetailActivityTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun readAndLikeAPost() {
        val author = app.backend.store.table(Store.USERS).insert(linkedMapOf<String, Any>("nickname" to "writer"))
        val post = app.backend.store.table(Store.POSTS).insert(linkedMapOf<String, Any>(
            "uid" to author["id"]!!, "title" to "Boss guide", "content" to "Dodge left", "created_at" to 0L))
        val intent = Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity::class.java)
            .putExtra("KEY_DYNAMIC_ID", post["id"] as String)
        val activity = Robolectric.buildActivity(DynamicDetailActivity::class.java, intent).setup().get()
        val nickname = activity.findViewById<TextView>(R.id.tv_nickname)
        app.until { nickname.text.toString() == "writer" }

        activity.binding.tvLike.performClick()
        app.until { app.backend.store.table(Store.LIKES).all().isNotEmpty() }

        assertEquals("writer", nickname.text.toString())
        val like = app.backend.store.table(Store.LIKES).all().single()
        assertEquals(listOf(app.uid, post["id"], "1"), listOf(like["uid"], like["object_id"], like["object_type"]))
    }
}
