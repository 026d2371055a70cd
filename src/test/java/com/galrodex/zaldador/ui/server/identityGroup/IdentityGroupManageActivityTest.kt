/*
 * Drives the identity-group pages under Robolectric against the in-process backend store. Each
 * test seeds a server and a group, plus channels or members, straight into store tables. It then
 * reaches the group's edit page through openGroup, which walks settings, then the group list, then
 * the group's row. Once the page is done, the test reads the same inserted row maps back, so the
 * checks rely on saves landing in those rows. Loads are asynchronous, so every step that needs a
 * view or a row waits on app.until first.
 */
package com.galrodex.zaldador.ui.server.identityGroup

import android.content.Intent
import android.os.Parcel
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import backend.Store
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.R
import com.galrodex.zaldador.tapAsUser
import com.galrodex.zaldador.ui.server.ServerSettingActivity
import com.galrodex.zaldador.ui.server.identityGroup.edit.EditIdentityGroupActivity
import com.galrodex.zaldador.ui.server.identityGroup.edit.IdentityAddMemberActivity
import com.galrodex.zaldador.ui.server.identityGroup.edit.IdentityAdvancedPermissionFragment
import com.galrodex.zaldador.ui.server.identityGroup.edit.IdentityBaseSettingFragment
import com.galrodex.zaldador.ui.server.identityGroup.edit.IdentityMemberManageFragment
import com.google.android.material.tabs.TabLayout
import com.kyleduo.switchbutton.SwitchButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The owner opens an identity group from the server settings, sees the channels it can see
 * (open ones and those that hold it), renames it, switches off two permissions on its advanced tab (the
 * first, and the 高级权限 section's) and saves; the backend keeps both.
 */
@RunWith(RobolectricTestRunner::class)
class IdentityGroupManageActivityTest {
    /**
     * AppTestRule supplies the backend store, the signed-in uid and the until helper that each
     * step here relies on.
     */
    @get:Rule
    val app = AppTestRule()

    /** From the server's settings, its identity groups, then the one group's row: the edit page's intent. */
    private fun openGroup(serverId: String): Intent {
        // The server id and name extras match the circle the calling test seeded; setup() runs the
        // activity through to resumed.
        val settings = Robolectric.buildActivity(ServerSettingActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ServerSettingActivity::class.java)
                .putExtra("KEY_SERVER_ID", serverId).putExtra("KEY_SERVER_NAME", "Raiders")).setup().get()
        // The chat-permission title leads to the identity group list; the started intent is read
        // off the settings activity's shadow on the next line.
        settings.mDatabind.tvChatPermissionTitle.performClick()
        // nextStartedActivity removes the intent it returns, so each started page is read exactly
        // once.
        val manage = Robolectric.buildActivity(IdentityGroupManageActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        val list = manage.findViewById<RecyclerView>(R.id.nrv_identity)
        // Exactly one row is awaited because each test seeds a single identity group.
        app.until { list.childCount == 1 }
        list.getChildAt(0).performClick()
        // Returns the edit page's intent without starting it, so one test can start it directly
        // and the other can parcel it first.
        return shadowOf(manage).nextStartedActivity
    }

    @Test
    fun groupIsRenamed() {
        val store = app.backend.store
        // insert returns the row map with its generated "id"; the test user owns the server, so
        // the settings pages open for them as owner.
        val server = store.table(Store.CIRCLES).insert(linkedMapOf<String, Any>("name" to "Raiders", "owner" to app.uid))
        // The privilege string holds 25 ones, every permission on, so after saving exactly the
        // switched-off positions read '0'.
        val group = store.table(Store.IDENTITY_GROUPS).insert(linkedMapOf<String, Any>("server_id" to server["id"]!!,
            "name" to "Helpers", "colour" to "#FF3366", "privilege" to "1111111111111111111111111", "order" to 5))
        // Copies the generated id into group_id, so the row carries both keys when it reaches the
        // pages.
        group["group_id"] = group["id"]!!
        // Two channels: "lobby" with view_mode 1 and "staff" with view_mode 2; only one is
        // expected to count as viewable by this group.
        for ((name, mode) in listOf("lobby" to 1, "staff" to 2)) {
            store.table(Store.CHANNELS).insert(linkedMapOf<String, Any>("server_id" to server["id"]!!, "name" to name, "type" to 1, "view_mode" to mode))
        }
        val edit = Robolectric.buildActivity(EditIdentityGroupActivity::class.java, openGroup(server["id"] as String)).setup().get()
        var base: IdentityBaseSettingFragment? = null
        // also captures the fragment as soon as it exists; the wait holds until its view has been
        // created.
        app.until { (edit.supportFragmentManager.fragments.firstOrNull { it is IdentityBaseSettingFragment } as? IdentityBaseSettingFragment)?.also { base = it }?.view != null }
        val view = base!!.requireView()
        // "1个" is the viewable-channel count: of lobby and staff, one channel.
        assertEquals("1个", view.findViewById<TextView>(R.id.tv_viewable_channel).text.toString())
        view.findViewById<TextView>(R.id.tv_viewable_channel).performClick()
        // The dialog tagged "viewable" must list the same single channel that the count shows,
        // before it is dismissed.
        app.until { (base!!.childFragmentManager.findFragmentByTag("viewable") as? DialogFragment)?.view?.findViewById<RecyclerView>(R.id.rv_channel)?.childCount == 1 }
        (base!!.childFragmentManager.findFragmentByTag("viewable") as DialogFragment).dismiss()

        // The save button stays hidden until something has been changed.
        assertFalse(edit.findViewById<Button>(R.id.btn_operate).isShown)
        view.findViewById<TextView>(R.id.tv_identity_group_name).performClick()
        // The rename dialog is a plain Dialog, not a fragment, so it is taken from ShadowDialog.
        val nameDlg = ShadowDialog.getLatestDialog()
        nameDlg.findViewById<EditText>(R.id.et_content).setText("Guides")
        nameDlg.findViewById<TextView>(R.id.tv_sure).performClick()
        // the advanced tab's first permission is switched off
        edit.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view.performClick()
        var advanced: IdentityAdvancedPermissionFragment? = null
        // Tab 1 is the advanced-permission tab; isShown ensures the tab switch has laid the
        // fragment out.
        app.until { (edit.supportFragmentManager.fragments.firstOrNull { it is IdentityAdvancedPermissionFragment } as? IdentityAdvancedPermissionFragment)?.also { advanced = it }?.view?.isShown == true }
        val sections = advanced!!.requireView().findViewById<RecyclerView>(R.id.rv_advanced_permission)
        // Each section row holds its own nested permission list; the elvis to 0 covers a section
        // not yet bound.
        app.until { (sections.getChildAt(0)?.findViewById<RecyclerView>(R.id.nrv_permission)?.childCount ?: 0) > 0 }
        // switchOf takes a section's first permission row and returns the first SwitchButton
        // inside its switchLayout; first throws if the row has none.
        val switchOf = { section: android.view.View -> section.findViewById<RecyclerView>(R.id.nrv_permission).getChildAt(0)
            .findViewById<ViewGroup>(R.id.switchLayout).let { row -> (0 until row.childCount).map { row.getChildAt(it) }.first { it is SwitchButton } } }
        // tapAsUser sends a touch as a finger would, so the switch's own touch handling runs
        // rather than a bare click.
        tapAsUser(switchOf(sections.getChildAt(0)))
        // and the one of the 高级权限 section (23, the super admin), under its header
        sections.scrollToPosition(2)
        // findViewHolderForAdapterPosition gives null until the scroll has laid out position 2,
        // hence the wait.
        app.until { sections.findViewHolderForAdapterPosition(2) != null }
        val advancedSection = sections.findViewHolderForAdapterPosition(2)!!.itemView
        val header = advancedSection.findViewById<TextView>(R.id.tv_section_name)
        assertEquals("高级权限", header.text.toString())
        // The header must sit wholly above the section's permission list: its bottom edge no lower
        // than the list's top.
        assertTrue(header.bottom <= advancedSection.findViewById<RecyclerView>(R.id.nrv_permission).top)
        tapAsUser(switchOf(advancedSection))
        // Saving sends the renamed group and its edited privilege string to the backend.
        edit.findViewById<Button>(R.id.btn_operate).performClick()

        // The page finishes once the save has gone through, so the row is read only after that.
        app.until { edit.isFinishing }
        val privilege = group["privilege"] as String
        // Collects the indices of '0' characters; with positions 1 and 23 switched off,
        // "1011…1101" gives [1, 23], and no other position may change.
        assertEquals(listOf(1, 23), privilege.indices.filter { privilege[it] == '0' })
        assertEquals("Guides", group["name"])
        // The result code the edit page finishes with, which the caller of the page receives.
        assertEquals(10086, shadowOf(edit).resultCode)
    }

    /**
     * Members: on the group's member tab the owner adds members (one already in the group
     * can't be picked again and counts once), then removes one from the list.
     */
    @Test
    fun membersAreAddedOnceAndRemoved() {
        val store = app.backend.store
        val server = store.table(Store.CIRCLES).insert(linkedMapOf<String, Any>("name" to "Raiders", "owner" to app.uid))
        // Seeds two users and destructures their ids; both are added as server members next, so
        // both appear as candidates.
        val (pal, mate) = listOf("pal", "mate").map { store.table(Store.USERS).insert(linkedMapOf<String, Any>("nickname" to it))["id"] as String }
        for (uid in listOf(pal, mate)) store.table(Store.MEMBERS).insert(linkedMapOf<String, Any>("server_id" to server["id"]!!, "uid" to uid, "nickname" to ""))
        val group = store.table(Store.IDENTITY_GROUPS).insert(linkedMapOf<String, Any>("server_id" to server["id"]!!,
            "name" to "Helpers", "colour" to "#FF3366", "privilege" to "1111111111111111111111111", "order" to 5, "uids" to arrayListOf<Any>(pal)))
        group["group_id"] = group["id"]!!
        // parcelled as the system hands it on, so the page's group is its own copy, not the list's row
        val parcel = Parcel.obtain().apply { openGroup(server["id"] as String).writeToParcel(this, 0); setDataPosition(0) }
        val edit = Robolectric.buildActivity(EditIdentityGroupActivity::class.java, Intent.CREATOR.createFromParcel(parcel)).setup().get()
        // Tab 2 is the member-management tab.
        edit.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.view.performClick()
        var tab: IdentityMemberManageFragment? = null
        app.until { (edit.supportFragmentManager.fragments.firstOrNull { it is IdentityMemberManageFragment } as? IdentityMemberManageFragment)?.also { tab = it }?.view?.isShown == true }
        val count = tab!!.requireView().findViewById<TextView>(R.id.tv_current_member_count)
        // The label shows the member count in brackets: pal only.
        assertEquals("当前成员（1）", count.text.toString())

        tab!!.requireView().findViewById<TextView>(R.id.tv_add_member).performClick()
        // The add page is started from the intent the member tab fired.
        val add = Robolectric.buildActivity(IdentityAddMemberActivity::class.java, shadowOf(edit).nextStartedActivity).setup().get()
        val candidates = add.findViewById<RecyclerView>(R.id.rv_member)
        val rows = candidates.adapter as BaseQuickAdapter<*, *>
        // Two candidates, pal and mate, are loaded before any pick.
        app.until { rows.data.size == 2 }
        // Picks both rows through the adapter's click listener: picking pal, already in the group,
        // must not add him again, so uids goes from [pal] to [pal, mate].
        for (i in 0..1) rows.getOnItemClickListener()!!.onItemClick(rows, candidates, i)
        add.findViewById<TextView>(R.id.tv_complete).performClick()
        app.until { add.isFinishing }
        // Order is kept: the existing member first, then the new one.
        assertEquals(listOf<Any>(pal, mate), group["uids"])
        // The tab's label updates to two without reopening the page.
        assertEquals("当前成员（2）", count.text.toString())

        val members = tab!!.requireView().findViewById<RecyclerView>(R.id.rv_member)
        app.until { members.childCount == 2 }
        // Removing the first row must leave exactly one uid in the group's row.
        members.getChildAt(0).findViewById<TextView>(R.id.tv_remove_member).performClick()
        app.until { (group["uids"] as List<*>).size == 1 }
        assertEquals(1, (group["uids"] as List<*>).size)
    }
}
