/*
 * A server's home page (its "zone"), loaded from GET /server/v1/page_tab: the server's name and
 * avatar, its banners, its functions in pages of ten (CircleFunctionPageFragment) with their red
 * dots (GET /circle/v1/track_point), and below them the server's home feed, a
 * ServerQuestionListFragment of list type 3 with its header modules. A function opens its link
 * (a daoke://page link or a web page); a visitor is sent to log in first unless the function is
 * open to visitors. Its red dot is cleared (PUT /circle/v1/red_dot) on the first tap.
 */
package com.galrodex.zaldador.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.model.bean.BannerBean
import com.galrodex.model.bean.CircleFunction
import com.galrodex.model.bean.CircleV3
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.mvvm.ext.view.visibleOrGone
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentServerHomeBinding
import com.galrodex.zaldador.ext.getBannerHeight
import com.galrodex.zaldador.ext.loadUrlImage
import com.galrodex.zaldador.ext.openScheme
import com.galrodex.zaldador.ui.circle.CircleFunctionPageFragment
import com.galrodex.zaldador.ui.circle.server.constant.DynamicOrderType
import com.galrodex.zaldador.ui.loginRegister.LoginActivity
import com.galrodex.zaldador.ui.server.CircleHomeViewModel
import com.galrodex.zaldador.ui.server.ServerQuestionListFragment
import com.galrodex.zaldador.ui.server.adapter.StrategyBannerAdapter
import com.galrodex.zaldador.util.CacheUtil

class ServerHomeFragment : BaseFragment<CircleHomeViewModel, FragmentServerHomeBinding>() {
    private var serverId = ""
    private val functions = ArrayList<CircleFunction>()
    private val functionPages = ArrayList<ArrayList<CircleFunction>>()
    private val bannerAdapter by lazy { StrategyBannerAdapter(8f, 0f) }

    companion object {
        const val KEY_SERVER_ID = "KEY_SERVER_ID"
        const val FUNCTIONS_PER_PAGE = 10

        /** The home feed: list type 3, with the server's header modules and the hot/new switch. */
        const val HOME_LIST_TYPE = 3

        fun newInstance(serverId: String): ServerHomeFragment =
            ServerHomeFragment().apply { arguments = bundleOf(KEY_SERVER_ID to serverId) }
    }

    override fun layoutId(): Int = R.layout.fragment_server_home

    override fun initView(savedInstanceState: Bundle?) {
        serverId = arguments?.getString(KEY_SERVER_ID).orEmpty()
        mDatabind.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = functionPages.size
            override fun createFragment(position: Int): Fragment =
                CircleFunctionPageFragment.newInstance(functionPages[position])
        }
        mDatabind.viewPager1.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 1
            override fun createFragment(position: Int): Fragment = ServerQuestionListFragment.newInstance(
                HOME_LIST_TYPE, DynamicOrderType.HOT, serverId, isShowHotNewSwitch = true
            )
        }
        bannerAdapter.setClickImgListener(object : StrategyBannerAdapter.ClickImgListener {
            override fun onClickImg(jumpUrl: String, index: Int) {
                openScheme(requireActivity(), jumpUrl)
            }
        })
        mDatabind.bannerViewPager.apply {
            layoutParams.height = getBannerHeight()
            setAdapter(bannerAdapter)
            setLifecycleRegistry(lifecycle)
            setAutoPlay(true)
            create()
        }
        mDatabind.imageView8.setOnClickListener { homeList()?.scrollToTop() }
    }

    override fun createObserver() {
        mViewModel.zoneHomeResult?.observe(viewLifecycleOwner) { state ->
            parseState(state, { bindZoneHome(it) }, { ToastUtils.showShort(it.errorMsg) })
        }
        mViewModel.trackPointResult.observe(viewLifecycleOwner) { state ->
            parseState(state, { points ->
                points.list?.forEach { showRedDot(it.target_type, it.red_dot_count, it.red_dot_id) }
            })
        }
    }

    override fun lazyLoadData() {
        mViewModel.loadZoneHome(serverId)
    }

    private fun bindZoneHome(home: CircleV3) {
        mDatabind.mediumTextView1.text = home.name
        loadUrlImage(home.avatar, mDatabind.shapeableImageView4)
        val banners: List<BannerBean> = home.banner_icons.orEmpty()
        mDatabind.frameLayout.visibleOrGone(banners.isNotEmpty())
        mDatabind.bannerViewPager.refreshData(banners)

        functions.clear()
        home.server_function?.let { functions.addAll(it) }
        functionPages.clear()
        functions.chunked(FUNCTIONS_PER_PAGE).forEach { functionPages.add(ArrayList(it)) }
        mDatabind.linearLayout9.visibleOrGone(functions.isNotEmpty())
        mDatabind.viewPager2.adapter?.notifyDataSetChanged()
        mDatabind.indicatorView.setPageSize(functionPages.size)
        if (functions.isNotEmpty()) {
            mViewModel.loadTrackPoints(functions.map { it.type }.distinct().joinToString(","), serverId)
        }
    }

    /** The function pages shown now; pages not made yet read the red dots from [functions]. */
    private fun shownPages(): List<CircleFunctionPageFragment> =
        childFragmentManager.fragments.filterIsInstance<CircleFunctionPageFragment>().filter { it.view != null }

    private fun showRedDot(type: Int?, count: Int?, redDotId: String?) {
        functions.filter { type != null && it.type == type }.forEach {
            it.isShowRed = (count ?: 0) > 0
            it.red_dot_id = redDotId
        }
        shownPages().forEach { it.updateRedDot(type, count, redDotId) }
    }

    private fun homeList(): ServerQuestionListFragment? =
        childFragmentManager.fragments.filterIsInstance<ServerQuestionListFragment>().firstOrNull()

    /** A function page's tap. */
    fun onFunctionClick(item: CircleFunction) {
        if (!item.visitor_access && CacheUtil.getToken().isEmpty()) {
            LoginActivity.start(requireContext())
            return
        }
        val redDotId = item.red_dot_id
        if (item.isShowRed && !redDotId.isNullOrBlank()) {
            mViewModel.clearRedDot(redDotId, serverId)
            showRedDot(item.type, 0, redDotId)
        }
        openScheme(requireActivity(), item.skip_url)
    }

    /** The home feed scrolled to scrollY: past one screen the back-to-top button shows. */
    fun onListScrolled(scrollY: Int) {
        if (scrollY > resources.displayMetrics.heightPixels) mDatabind.imageView8.visible() else mDatabind.imageView8.gone()
    }
}
