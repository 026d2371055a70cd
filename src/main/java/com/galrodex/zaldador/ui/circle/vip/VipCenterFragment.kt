/*
 * Displays a game VIP center for one server. initView reads serverId from the arguments and wires
 * the views, loadData asks the view model for that server's data, and the vipCenterLiveData
 * observer stores the result and fills the header, level tabs and pager, gift panel, banner and
 * incentive images. Paging through levels calls updateGiftState, which records the shown level in
 * currentVipItem. The claim button sends a request only for status 1, and on success the gift
 * observer marks that same item as claimed and may broadcast serverId.
 */
package com.galrodex.zaldador.ui.circle.vip

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentVipCenterBinding
import com.galrodex.zaldador.ext.getColorCompat
import com.galrodex.zaldador.ext.getLevelColorDrawable
import com.galrodex.zaldador.ext.getLevelDrawable
import com.galrodex.zaldador.ext.getLevelColorRes
import com.galrodex.zaldador.ext.getLevelIconRes
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.loadImageWithFallback
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.widget.dialog.CommonButtonDlg
import com.galrodex.model.bean.BannerItem
import com.galrodex.model.bean.VipCenterBean
import com.galrodex.model.bean.VipItem
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.util.ZHScreenUtils
import com.galrodex.mvvm.util.ZHToastUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus

class VipCenterFragment : BaseFragment<VipCenterViewModel, FragmentVipCenterBinding>() {

    /**
     * Read from the "KEY_SERVER_ID" argument in initView; stays empty when the argument is
     * missing. It is passed to getGameVip, tracked in analytics and posted on the event bus.
     */
    var serverId: String = ""

    /**
     * Filled from customer_url in updateVipCenterInfo; while it is blank the customer service icon
     * is hidden, so its click handler cannot open an empty link.
     */
    private var customerUrl = ""

    /**
     * Points at the same VipItem object held in vipCenterBean's level list, so setting its status
     * after a successful claim also changes what postVipGiftEvent sees.
     */
    var currentVipItem: VipItem? = null

    /**
     * The level whose claim request was last sent from onVipPackageClick.
     */
    private var claimingVipItem: VipItem? = null

    /**
     * One adapter is reused for every level; updateGiftState swaps in the gifts of whichever level
     * is shown.
     */
    private var packageAdapter = VipPackageAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        // Adds top padding to the title bar so it sits below the status bar.
        binding.clTitleBar.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        serverId = arguments?.getString("KEY_SERVER_ID") ?: ""
        bindClickListeners()
        initVipList()

        // Page-view tracking happens once, when the view is created, not on every data load.
        trackPageEvent(
            ConversionEntityUtils.createPageEntity(
                EventPageProperties.vipCenterPageId(),
                EventPageProperties.vipCenterPageName()
            )
        )
    }

    override fun bindClickListeners() {
        binding.ivBack.setOnClickListener {
            finishPage()
        }
        binding.ivCustomerService.setOnClickListener {
            // Opens customerUrl with ACTION_VIEW, so whichever app handles that URI shows it.
            startActivity(Intent().setData(Uri.parse(customerUrl)).setAction(Intent.ACTION_VIEW))
        }

    }

    private fun initVipList() {
        binding.rvPackage.apply {
            adapter = packageAdapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_vip_center
    }

    override fun loadData() {
        super.loadData()
        // The result arrives later through vipCenterLiveData, which createObserver observes.
        viewModel.getGameVip(serverId)
    }

    override fun showLoading() {
        // Passing false to showLoadingView controls how the base class shows its loading state.
        showLoadingView(false)
    }

    override fun createObserver() {
        viewModel.vipCenterLiveData.observe(this) {
            // The content container stays hidden until a successful result arrives; the failure
            // callback is empty, so on error the page keeps its hidden content.
            parseState(it, {
                // Stored before the view updates so postVipGiftEvent can later scan the whole
                // level list.
                vipCenterBean = it
                updateVipCenterInfo(it)
                setVipLevels(it.vip_level_list)
                setBannerList(it.banner_list)
                setRechargeIncentives(it.recharge_incentives)
                binding.clContent.visibility = View.VISIBLE
            }, {})
        }

        viewModel.gameVipGiftLiveData.observe(this) {
            parseState(it, { gameVipGiftResult ->
                ZHToastUtils.showToast(gameVipGiftResult.tips ?: "")
                // Marking the claimed level as status 2 stops later taps from sending another
                // request, because onVipPackageClick acts only on status 1. If that level is still
                // shown, the button is restyled to the claimed look by hand instead of rerunning
                // updateGiftState.
                val claimedItem = claimingVipItem ?: currentVipItem
                claimedItem?.status = 2
                if (claimedItem === currentVipItem) {
                    binding.tvGetGift.text = getString(R.string.has_rewards)
                    binding.tvGetGift.setTextColor(binding.tvGetGift.context.getColor(R.color.color_3c3942))
                    binding.tvGetGift.background = binding.tvGetGift.context.getDrawable(R.drawable.capsule_white_p38)
                    binding.tvGetGift.setOnClickListener {  }
                }

                // Must run after the status change above, because it checks whether any level
                // still has status 1.
                postVipGiftEvent()
            }, {
                // Only errCode 429 combined with errorKey "GAME_ZONE_NOT_OPEN" or
                // "OTHER_WAYS_TO_RECEIVE_GIFT" gets a dialog with a single confirm button. Every
                // other failure shows errorMsg through ToastUtils.showShort.
                if (it.errCode == 429) {
                    if (it.errorKey == "GAME_ZONE_NOT_OPEN" || it.errorKey == "OTHER_WAYS_TO_RECEIVE_GIFT") {
                        CommonButtonDlg().run {
                            setTitle(this@VipCenterFragment.getString(R.string.get_failed))
                            setContent(it.errorMsg)
                            setConfirmButton(this@VipCenterFragment.getString(R.string.determine), {
                                dismiss()
                            })
                            show(this@VipCenterFragment.childFragmentManager, "tipDialog")
                        }
                    } else {
                        ToastUtils.showShort(it.errorMsg)
                    }
                } else {
                    ToastUtils.showShort(it.errorMsg)
                }

            })
        }
    }

    private fun setBannerList(list: ArrayList<BannerItem>?) {
        // A null list leaves the banner in its layout-defined visibility; a non-null list, even an
        // empty one, makes it visible.
        if (list != null) {
            binding.bannerVipCenter.apply {
                visibility = View.VISIBLE
                // A new adapter is built on every data load, and its click listener opens the
                // banner URL with this page's parameters.
                val vipCenterBannerAdapter = VipCenterBannerAdapter()
                vipCenterBannerAdapter.setClickImgListener(object :
                    VipCenterBannerAdapter.ClickImgListener {
                    override fun onClick(url: String) {
                        openUrl(url, getPageParams())
                    }
                })
                // The banner is tied to the host activity's lifecycle, which may be null if the
                // fragment is detached.
                setLifecycle(hostActivity?.lifecycle)
                setAdapter(vipCenterBannerAdapter)
                setAutoPlay(true)
                setIndicatorMargin(
                    0,
                    0,
                    0,
                    0
                )
                setBannerData(list)
            }
        }
    }

    /**
     * Holds the latest successful vip center result; it stays null until the first load succeeds.
     */
    var vipCenterBean: VipCenterBean? = null

    private fun updateVipCenterInfo(vipCenterBean: VipCenterBean?) {
        // A null bean or null customer_url gives an empty string, which hides the customer service
        // icon.
        customerUrl = vipCenterBean?.customer_url ?: ""
        binding.ivCustomerService.visibility =
            if (!customerUrl.isNullOrBlank()) View.VISIBLE else View.GONE


        val gameInfo = vipCenterBean?.game_info
        loadImage(gameInfo?.icon, binding.ivGameIcon)
        binding.tvGameName.text = gameInfo?.name
        loadImageWithFallback(gameInfo?.background, binding.ivGameBg)

        val gameRole = vipCenterBean?.game_role
        loadImage(gameRole?.avatar, binding.ivRoleAvatar)
        // A null role name shows as empty text.
        binding.tvRoleName.text = gameRole?.name
        // A null role or null total_rmb shows 0 in the cumulative recharge text.
        binding.tvTotalRecharge.text = "当前累充:${gameRole?.total_rmb ?: 0}"
        binding.tvRoleLevel.text = gameRole?.level
    }

    /**
     * Nothing happens for a null list. Otherwise each item gets a tab titled "V" plus its level,
     * and the index of the last item with is_current true becomes the page to show, defaulting to
     * 0. For example, levels 1, 2, 3 with level 2 current give the titles V1, V2, V3 and index 1.
     */
    private fun setVipLevels(list: ArrayList<VipItem>?) {
        if (list != null) {
            val mTitles = ArrayList<String>()
            var isCurrentVipIndex = 0
            var currentVip: VipItem? = null
            list.forEachIndexed { index, it ->
                mTitles.add("V${it.level}")
                if (it.is_current == true) {
                    isCurrentVipIndex = index
                    currentVip = it
                }
            }

            // Also rebuilds the level badge, since trackVipLevelView calls setConfigView.
            trackVipLevelView(currentVip)

            // Listeners are added on every call, so repeated loads stack further tab and page
            // callbacks.
            binding.tabVipLevel.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    updateTabStyle(tab, true)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    updateTabStyle(tab, false)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })

            binding.vpVipLevel.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Each page change, whether from a swipe, a tab tap or the delayed jump below,
                    // points the gift panel at that level.
                    updateGiftState(list[position])
                }
            })

            val vipCenterPagerAdapter = VipCenterPagerAdapter()
            vipCenterPagerAdapter.setItems(list)
            binding.vpVipLevel.adapter = vipCenterPagerAdapter

            // Called once per tab; it inflates the custom tab view, highlights only position 0 and
            // shows the first level's gifts.
            TabLayoutMediator(binding.tabVipLevel, binding.vpVipLevel) { tab, position ->
                tab.setCustomView(R.layout.layout_vip_item_tab)
                val tabText = tab.customView?.findViewById<TextView>(R.id.tab_text)
                tabText?.text = mTitles[position]
                updateTabStyle(tab, position == 0)
                updateGiftState(list[0])
            }.attach()

            (binding.vpVipLevel.getChildAt(0) as? ViewGroup)?.isNestedScrollingEnabled = false
            // Keeps every level page alive rather than recreating pages during swipes.
            binding.vpVipLevel.offscreenPageLimit = list.size.coerceAtLeast(1)
            // After 200 ms the pager scrolls smoothly to the current level, and onPageSelected
            // then refreshes the gift panel for it.
            binding.tabVipLevel.postDelayed({
                binding.vpVipLevel.setCurrentItem(isCurrentVipIndex, true)
            }, 200)
        }
    }

    /**
     * Selected and unselected tabs share the 13 sp centered text and differ only in text color and
     * capsule background.
     */
    fun updateTabStyle(tab: TabLayout.Tab?, isSelected: Boolean) {
        tab?.customView?.findViewById<TextView>(R.id.tab_text)?.apply {
            gravity = Gravity.CENTER
            if (isSelected) {
                textSize = 13f
                setTextColor(getColorCompat(R.color.white))
                background = context.getDrawable(R.drawable.capsule_main_o)
            } else {
                textSize = 13f
                setTextColor(getColorCompat(R.color.white_p30))
                background = null
            }
        }
    }

    /**
     * A null item, or one with no gifts, shows the empty-gift frame and hides the button and gift
     * list. In the null case currentVipItem keeps its previous value.
     */
    private fun updateGiftState(item: VipItem?) {
        if (item != null) {
            currentVipItem = item
            if (item.gifts.isNullOrEmpty()) {
                binding.llReceivedTip.visibility = View.GONE
                binding.clChargePackage.background =
                    binding.clChargePackage.context.getDrawable(R.drawable.rect_c6_stroke_dbdbdb_w1)
                binding.tvNoGift.visibility = View.VISIBLE
                binding.tvGetGift.visibility = View.GONE
                binding.rvPackage.visibility = View.GONE
            } else {
                binding.clChargePackage.background =
                    binding.clChargePackage.context.getDrawable(R.drawable.rect_c6_total_charge_package_bg)
                binding.tvNoGift.visibility = View.GONE
                binding.tvGetGift.visibility = View.VISIBLE
                binding.rvPackage.visibility = View.VISIBLE
                packageAdapter.setList(item.gifts)

                // Statuses 1, 2 and 3 show the button: 1 uses the main capsule with white text,
                // while 2 and 3 use the white capsule with dark text. Status 4 shows the received
                // tip instead of the button.
                val btnStates = listOf(1, 2, 3)
                if (item.status in btnStates) {
                    binding.llReceivedTip.visibility = View.GONE
                    binding.tvGetGift.visibility = View.VISIBLE
                    val tipRes = when (item.status) {
                        1 -> R.string.welfare_get
                        2 -> R.string.has_rewards
                        3 -> R.string.get_from_game_auto
                        else -> R.string.welfare_get
                    }
                    binding.tvGetGift.apply {
                        val whiteStates = listOf(2, 3)
                        val colorRes = if (item.status in whiteStates) {
                            R.color.color_3c3942
                        } else {
                            R.color.white
                        }
                        val bgRes = if (item.status in whiteStates) {
                            R.drawable.capsule_white_p38
                        } else {
                            R.drawable.capsule_main
                        }
                        text = getString(tipRes)
                        setTextColor(context.getColor(colorRes))
                        background = context.getDrawable(bgRes)
                        // Every click goes through onVipPackageClick, which sends a claim request
                        // only for status 1.
                        setOnClickListener {
                            onVipPackageClick(item, it)
                        }
                    }
                } else if (item.status == 4) {
                    binding.llReceivedTip.visibility = View.VISIBLE
                    binding.tvGetGift.visibility = View.GONE
                } else {
                    binding.llReceivedTip.visibility = View.GONE
                    // Any other status shows the item name plus a fixed suffix, and its click
                    // listener does nothing.
                    binding.tvGetGift.apply {
                        text = item.name + "可领取"
                        background = context.getDrawable(R.drawable.capsule_white_p38)
                        setTextColor(context.getColor(R.color.color_3c3942))
                        setOnClickListener {

                        }
                    }
                }
            }
        } else {
            binding.clChargePackage.background =
                binding.clChargePackage.context.getDrawable(R.drawable.rect_c6_stroke_dbdbdb_w1)
            binding.tvNoGift.visibility = View.VISIBLE
            binding.tvGetGift.visibility = View.GONE
            binding.rvPackage.visibility = View.GONE
        }
    }

    private fun onVipPackageClick(vipItem: VipItem, v: View) {
        if (vipItem.status == 1) {
            // A null vip_level_id sends no request.
            vipItem.vip_level_id?.let {
                claimingVipItem = vipItem
                viewModel.getGameVipGift(it)
            }
        }
    }

    private fun onBannerClick(bannerItem: BannerItem, v: View) {
        openUrl(bannerItem.url, getPageParams())
    }

    private fun setRechargeIncentives(imgList: ArrayList<BannerItem>?) {
        // A null or empty list leaves both incentive views unchanged.
        if (!imgList.isNullOrEmpty()) {
            binding.tvRechargeIncentives.visibility = View.VISIBLE
            binding.llRechargeIncentives.visibility = View.VISIBLE
            // Cleared first so each reload replaces the images rather than appending to them.
            binding.llRechargeIncentives.removeAllViews()
            for (rechargeItem in imgList) {
                val layout = LayoutInflater.from(binding.llRechargeIncentives.context).inflate(
                    R.layout.item_charge_interest,
                    binding.llRechargeIncentives,
                    false
                )
                val ivInterest = layout.findViewById<ImageView>(R.id.iv_interest)
                loadImageWithFallback(rechargeItem.image, ivInterest)
                ivInterest.setOnClickListener { onBannerClick(rechargeItem, it) }
                binding.llRechargeIncentives.addView(layout)
            }
        }
    }


    /**
     * Builds the level badge: a background colored from level_colour when it is set, otherwise
     * from the numeric level, then a split icon followed by one icon per decimal digit.
     */
    private fun setConfigView(curVipLevel: VipItem) {
        // Digits of the level, most significant first
        val digits = sequence {
            // For level 12, the loop yields 2 and then 1, and reversing gives [1, 2]. A level of
            // 0, a null level or a negative level yields no digits, so only the split icon is
            // added.
            var level = curVipLevel.level ?: 0
            while (level > 0) {
                yield(level % 10)
                level /= 10
            }
        }.toList().reversed()

        binding.llVipLevel.background = if (!TextUtils.isEmpty(curVipLevel.level_colour)) {
            getLevelColorDrawable(curVipLevel.level_colour, radiusPx = 3f)
        } else {
            getLevelDrawable(
                getColorCompat(getLevelColorRes(curVipLevel.level ?: 0)),
                radiusPx = 3F
            )
        }

        val verticalPaddingPx = ZHScreenUtils.dp2px(2f)
        val horizontalPaddingPx = ZHScreenUtils.dp2px(2.6f)
        binding.llVipLevel.setPadding(
            horizontalPaddingPx,
            verticalPaddingPx,
            horizontalPaddingPx,
            verticalPaddingPx
        )
        // setConfigView only appends views, so callers must clear llVipLevel first, as
        // trackVipLevelView does.
        binding.llVipLevel.addView(createDividerView().apply {
            setImageResource(R.drawable.ic_vip_level_split_v)
        })
        digits.forEach { level ->
            binding.llVipLevel.addView(createDividerView().apply {
                setImageResource(getLevelIconRes(level))
            })
        }
    }

    private fun createDividerView(): ImageView {
        // Each icon is 9 dp tall, and adjustViewBounds lets its width follow the image's aspect
        // ratio.
        return ImageView(context).apply {
            adjustViewBounds = true
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                ZHScreenUtils.dp2px(9F)
            )
        }
    }

    private fun postVipGiftEvent() {
        vipCenterBean?.let {
            // Posts serverId on "BUS_GET_GAME_VIP_GIFT" only when no level still has status 1, for
            // example after the last claimable gift has just been claimed. A null level list also
            // counts as none left, so the post is sent.
            if (it.vip_level_list?.any { vipItem -> vipItem.status == 1 } != true) {
                LiveEventBus.get<String>("BUS_GET_GAME_VIP_GIFT").post(serverId)
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    private fun trackVipLevelView(vipItem: VipItem?) {
        // A list with no current level sends no event and leaves the badge untouched.
        if (vipItem == null) return
        trackEvent(
            "",
            EventPageProperties.vipCenterPageId(),
            EventPageProperties.vipCenterPageName(),
            ConversionEntityUtils.createEntity(
                Pair(
                    "vipLevel",
                    vipItem.level ?: 0,
                ),
                Pair(
                    "serverID",
                    serverId
                )
            )
        )

        // Clears the old badge icons so they are not duplicated when setConfigView appends new
        // ones.
        binding.llVipLevel.removeAllViews()
        setConfigView(vipItem)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
