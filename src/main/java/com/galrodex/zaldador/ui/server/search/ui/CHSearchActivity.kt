/*
 * Opens a search screen for one channel with two tabbed pages, messages and members, that share
 * one search box. start packs the server, platform, group and channel name into the intent.
 * initView reads them back before the page list is first used, because the lazy fragments list
 * copies those fields when it is built. Each keystroke is forwarded to the page on screen.
 * Switching pages re-runs the current text on the newly selected page, so the visible page always
 * matches the box.
 */
package com.galrodex.zaldador.ui.server.search.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.galrodex.model.bean.GroupBiz
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityChannelSearchBinding
import com.galrodex.zaldador.databinding.FragmentChannelSearchBinding
import com.galrodex.zaldador.ext.hideSoftKeyboard
import com.galrodex.zaldador.ext.showKeyboard
import com.galrodex.zaldador.ui.server.search.vm.ChannelSearchViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class CHSearchActivity : BaseActivity<ChannelSearchViewModel, ActivityChannelSearchBinding>() {
    /**
     * Built once, on first access by the adapter after initView has set the IDs. Reading it any
     * earlier would fix empty strings into both pages. The adapter and the search calls share
     * these same instances.
     */
    private val fragments: List<CHSearchBaseFragment<ChannelSearchViewModel, FragmentChannelSearchBinding>> by lazy {
        listOf(
            CHSearchMessageFragment.newInstance(
                serverId, platformId, groupId, channelName
            ),
            CHSearchMemberFragment.newInstance(
                serverId, platformId, groupId, GroupBiz.GROUP_SERVER.value, null
            )
        )
    }
    /**
     * The order matches fragments: index 0 is messages and 1 is members, looked up by position in
     * configureTab.
     */
    private val titles by lazy {
        listOf(getString(R.string.message), getString(R.string.member))
    }

    private var serverId: String = ""
    private var platformId: String = ""
    private var groupId: String = ""
    private var channelName: String = ""

    companion object {
        fun start(
            context: Context, mCircleID: String,
            mPlatformID: String, mGroupID:String,
            mChannelName: String
        ){
            val intent = Intent(context, CHSearchActivity::class.java)
            intent.run {
                // These keys must match the ones read back in initView.
                putExtra("KEY_SERVER_ID", mCircleID)
                putExtra("KEY_PLATFORM_ID", mPlatformID)
                putExtra("KEY_GROUP_ID", mGroupID)
                putExtra("KEY_CHANNEL_NAME", mChannelName)
            }
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_channel_search

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onSearchEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        hideSoftKeyboard()
        // Returns true only for the search action, which marks the event as handled. Other actions
        // fall through to default handling, but the keyboard is hidden for every action.
        return actionId == EditorInfo.IME_ACTION_SEARCH
    }

    override fun initView(savedInstanceState: Bundle?) {
        intent?.run {
            // A missing extra becomes an empty string, so the fields are never null.
            serverId = this.getStringExtra("KEY_SERVER_ID") ?: ""
            platformId = this.getStringExtra("KEY_PLATFORM_ID") ?: ""
            groupId = this.getStringExtra("KEY_GROUP_ID") ?: ""
            channelName = this.getStringExtra("KEY_CHANNEL_NAME") ?: ""
        }

        mDatabind.viewPager.adapter = object :
            FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): CHSearchBaseFragment<ChannelSearchViewModel, FragmentChannelSearchBinding> {
                return fragments[position]
            }
        }
        // With two pages, a limit of 2 keeps both pages alive, so neither is recreated while
        // switching tabs.
        mDatabind.viewPager.offscreenPageLimit = 2

        // The tab count comes from the adapter, and each tab's label comes from titles at the same
        // position.
        TabLayoutMediator(mDatabind.tabLayout, mDatabind.viewPager) { tab, index ->
            configureTab(tab, index)
        }.attach()

        mDatabind.btnBack.setOnClickListener { onBackClicked(it) }
        mDatabind.cetSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                // Only the visible page is searched on each keystroke. The other page catches up
                // through onPageSelected.
                fragments[mDatabind.viewPager.currentItem].search(charSequence.toString())
            }

            override fun afterTextChanged(editable: Editable?) {

            }

        })
        mDatabind.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Re-running the box text here updates a page that was hidden while the user
                // typed, so it matches the current query.
                fragments[position].search(mDatabind.cetSearch.text.toString())
            }
        })
        mDatabind.cetSearch.showKeyboard()
        mDatabind.cetSearch.setOnEditorActionListener(::onSearchEditorAction)
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = titles[position]
        val view = tab.view
        // Aligns each tab's contents to the bottom of its tab view.
        view.gravity = Gravity.BOTTOM
    }

}
