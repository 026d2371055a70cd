/*
 * Shows one circle's dynamics as swipeable channel pages with tabs. initData reads the circle and
 * an optional target channel id from the intent, binds the pager adapter and tab mediator to the
 * shared channels list, then requests the channels. A successful result is posted to
 * CircleChannelManager.channelInfo, whose observer rebuilds channels with a leading "all" entry
 * and notifies the adapter. Event-bus listeners rename the header, close the screen or jump to a
 * channel, while the click handlers check the ban time and per-channel release flags before
 * publishing.
 */
package com.galrodex.zaldador.ui.server.circle

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.constant.PrivilegeConstant
import com.galrodex.zaldador.databinding.ActivityCircleBinding
import com.galrodex.zaldador.ui.server.CircleChannelManager
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.model.bean.CircleChannel
import com.galrodex.model.bean.CircleV3
import com.galrodex.model.bean.bus.RefreshDynamicCircleName
import com.galrodex.model.bean.bus.ShareDynamicToChannel
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.visibleOrGone
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus

class CircleActivity : BaseActivity<DynamicCircleViewModel, ActivityCircleBinding>() {

    private var circle: CircleV3? = null
    private var serverId: String = ""
    private var groupId: String? = null
    private var adapter: FragmentStateAdapter? = null

    /**
     * Read live by the adapter, the tab titles and the click handlers, and changed in place only
     * by the channelInfo observer. Until the first load it is empty, so code indexing it by the
     * current pager item must allow for that.
     */
    val channels = ArrayList<CircleChannel>()

    override fun initData(savedInstanceState: Bundle?) {
        circle = intent.getSerializableExtra(SERVER_PAGE_EXTRA_KEY) as? CircleV3
        groupId = intent.getStringExtra("KEY_GROUP_ID")
        // Falls back to an empty string when the extra is missing or is not a CircleV3.
        serverId = circle?.id ?: ""

        mDatabind.setClickHandler(ClickHandler())

        initEventBus()

        Glide.with(this).load(circle?.avatar).into(findViewById<ShapeableImageView>(R.id.siv_circle))
        findViewById<MediumTv>(R.id.tv_server_name).text = circle?.activity_circle_name

        // The settings icon appears only if this server's role in GApp.serverPrivileges passes
        // canManageCircle.
        findViewById<ImageView>(R.id.iv_circle_setting).visibleOrGone(
            canManageCircle(GApp.serverPrivileges[serverId])
        )
        refreshDynamicTip()
        // Both methods read channels at call time, so the list must not be replaced, only mutated,
        // and each change needs a notify.
        adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return channels.size
            }

            override fun createFragment(position: Int): Fragment {
                return ChannelDynamicFragment.newInstanceByChannel(serverId, channels[position].circle_channel_id)
            }
        }
        mDatabind.viewPager.adapter = adapter
        // Tab titles come from channels when tabs are rebuilt, which happens after the adapter is
        // notified.
        TabLayoutMediator(mDatabind.tabLayout, mDatabind.viewPager) { tab, position ->
            tab.text = channels[position].name
        }.attach()

        mViewModel.requestCircleChannels(serverId)
    }

    fun initEventBus() {
        LiveEventBus.get("BUS_REFRESH_DYNAMIC_CIRCLE_NAME", RefreshDynamicCircleName::class.java)
            .observe(this) {
                // Events for other circles are ignored.
                if (it.circleId == serverId) {
                    circle?.activity_circle_name = it.dynamicCircleName
                    findViewById<MediumTv>(R.id.tv_server_name).text = circle?.activity_circle_name
                }
            }

        LiveEventBus.get("BUS_SHARE_DYNAMIC_TO_CHANNEL", ShareDynamicToChannel::class.java)
            .observe(this) {
                finish()
            }

        // Switches to the page whose channel id equals the published id. If several match, the
        // last one wins. If none match, the page is unchanged.
        LiveEventBus.get("BUS_KEY_PUBLISH_DYNAMIC_ID", String::class.java).observe(this) {
            channels.forEachIndexed { index, channel ->
                if (channel.circle_channel_id == it) {
                    mDatabind.viewPager.setCurrentItem(index, false)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // LiveData replays its latest value to new observers, so this reset keeps the next screen
        // from showing this circle's channels. The observer below ignores the null.
        CircleChannelManager.channelInfo.postValue(null)
    }

    fun refreshDynamicTip() {
        mViewModel.clearDynamicTip(serverId)
        LiveEventBus.get<String>("BUS_KEY_CLEAR_DYNAMIC_TIP").post(serverId)
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume because a draft may have been saved or sent on another screen.
        findViewById<ShapeableImageView>(R.id.siv_draft).visibility =
            if (CacheUtil.getDynamicDraft(serverId) == null) View.GONE else View.VISIBLE
    }

    inner class ClickHandler {
        fun goBack() {
            finish()
        }

        fun openChannelMore() {
            val allCircleChannelDialogFragment =
                AllCircleChannelDialogFragment(channels, try {
                    channels[mDatabind.viewPager.currentItem].circle_channel_id
                } catch (e: Throwable) {
                    ""
                })
            allCircleChannelDialogFragment.onChannelSelected = {
                val channel = channels.lastOrNull { channel -> channel.circle_channel_id == it.circle_channel_id }
                if (channel != null) {
                    mDatabind.viewPager.setCurrentItem(channels.indexOf(channel), false)
                }
            }
            allCircleChannelDialogFragment
                .show(supportFragmentManager, "allCircleChannel")
        }

        fun onPublishClick() {
            // The ban end time is compared in epoch milliseconds against the current time.
            if (GApp.banTalkEndTime > System.currentTimeMillis()) {
                ToastUtils.showShort(getString(R.string.ban_talk_tips))
                return
            }
            if (channels.size == 0) {
                return
            }
            // The page currently shown must allow release.
            if (channels[mDatabind.viewPager.currentItem].is_release == 0) {
                ToastUtils.showShort(getString(R.string.have_permission_post_updates_channel))
                return
            }

            // The "all" entry is not a real channel, so it does not count as publishable
            val newList = channels.filter { channel -> channel.circle_channel_id != "0" }
            // At least one real channel must also allow release. Both checks must pass before the
            // publish screen opens.
            if (newList.firstOrNull { channel -> channel.is_release == 1 } == null) {
                ToastUtils.showShort(getString(R.string.have_permission_post_updates_channel))
                return
            }
            // On the "all" page this passes the id "0".
            PublishDynamicActivity.startNewPublish(
                this@CircleActivity, serverId,
                channels[mDatabind.viewPager.currentItem].circle_channel_id
            )
        }

        fun showComingSoon() {
            ToastUtils.showShort(R.string.stay_tuned_for_features)
        }

        fun openCircleSetting() {
            CircleSettingActivity.start(this@CircleActivity, circle)
        }
    }

    fun canManageCircle(roleId: String?): Boolean {
        // True if the role holds either of the two checked privileges. The role may be null when
        // the server has no entry.
        return PrivilegeConstant.hasPrivilege(roleId, 7) || PrivilegeConstant.hasPrivilege(roleId, 23)
    }

    override fun initObserver() {
        mViewModel.circleChannelResult.observe(this) { result ->
            parseState(result, {
                CircleChannelManager.channelInfo.postValue(it)
            })
        }

        CircleChannelManager.channelInfo.observe(this) {
            // Covers the null posted in onDestroy and a response without a channel list.
            it ?: return@observe
            val channelList = it.channel_list ?: return@observe
            channels.clear()
            // A synthetic "all" page with id "0", always at index 0, so real channels start at
            // index 1.
            channels.add(
                CircleChannel("0", getString(R.string.txt_all), "", 0, 0, 0, 0, 0, 1, null, null, null, null)
            )
            channels.addAll(channelList)
            // The count includes "all". For example, five real channels give six entries, so the
            // more button shows.
            findViewById<ImageView>(R.id.iv_more_circle).visibleOrGone(channels.size > 5)
            adapter?.notifyDataSetChanged()
            // Keeps every channel page alive rather than recreating it while swiping.
            mDatabind.viewPager.offscreenPageLimit = channels.size

            // Select the requested channel once, falling back to the first page
            groupId?.let { groupId ->
                var index = 0
                channels.forEachIndexed { i, channel ->
                    if (groupId == channel.circle_channel_id) {
                        index = i
                    }
                }
                // For example, with "all" plus three channels and a groupId equal to the third
                // channel's id, index becomes 3. Clearing groupId stops later list refreshes from
                // jumping back.
                mDatabind.viewPager.currentItem = index
                this.groupId = null
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_circle
    }

    companion object {
        /**
         * Read only through getPageExtraKey, which start and initData both rely on to agree.
         */
        private var SERVER_PAGE_EXTRA_KEY = "SERVER_PAGE"

        fun getPageExtraKey(): String {
            return SERVER_PAGE_EXTRA_KEY
        }

        fun start(context: Context, circle: CircleV3?, groupId: String? = null) {
            // A null circle or a blank id opens nothing.
            if (circle?.id.isNullOrBlank()) {
                return
            }
            context.startActivity(Intent(context, CircleActivity::class.java).putExtra(
                getPageExtraKey(),
                circle
            ).putExtra("KEY_GROUP_ID", groupId))
        }
    }
}
