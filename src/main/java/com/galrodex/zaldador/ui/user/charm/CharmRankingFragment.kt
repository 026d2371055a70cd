/*
 * Shows the charm ranking. initView starts a request through CharmViewModel. The charmRanks
 * observer ends the refresh spinner and then either toasts the error or passes the CharmBean to
 * showCharmBean. That method fills the header from the bean's self entry and hands charm_top to
 * bindRankList, which puts the first three entries in fixed podium slots and the rest in the
 * adapter. Pull-to-refresh repeats the same request, and a tap on a podium slot or list row opens
 * that user's page when it has a user_id.
 */
package com.galrodex.zaldador.ui.user.charm

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentCharmRankingBinding
import com.galrodex.zaldador.ext.createEmptyView
import com.galrodex.zaldador.ext.formatNumber
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.navigateToUser
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.model.bean.CharmBean
import com.galrodex.model.bean.CharmItem
import com.galrodex.mvvm.ext.parseState

class CharmRankingFragment : BaseFragment<CharmViewModel, FragmentCharmRankingBinding>() {
    var charmAdapter: CharmRankingAdapter? = null
    /**
     * A pull gesture reruns the same request; the observer in observeViewModel clears the spinner
     * on both success and error.
     */
    val refreshListener = SwipeRefreshLayout.OnRefreshListener { loadCharmRanks() }
    override fun getLayoutId(): Int {
        return R.layout.fragment_charm_ranking
    }

    override fun initTitleBar() {
        setupTitleBar(mDatabind.titleBar)
    }

    override fun observeViewModel() {
        // Observed with the fragment as lifecycle owner; a success may carry a null bean, which
        // showCharmBean ignores, so the screen keeps what it showed before.
        mViewModel.charmRanks.observe(this) {
            parseState(
                it,
                onSuccess = {
                    mDatabind.swipeRefresh.isRefreshing = false
                    showCharmBean(it)
                },
                onError = {
                    mDatabind.swipeRefresh.isRefreshing = false
                    ToastUtils.showShort(it.errorMsg)
                }
            )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.titleBar.setLeftImageClickListener {
            navigateBack()
        }
        // The spinner starts on for the first load and is cleared only by the observer.
        mDatabind.swipeRefresh.isRefreshing = true
        mDatabind.swipeRefresh.setOnRefreshListener(refreshListener)
        // The adapter must exist before initRecyclerView, whose calls on it are safe calls and
        // would do nothing if it were still null.
        charmAdapter = CharmRankingAdapter()
        initRecyclerView()

        loadCharmRanks()

        ConversionEntityUtils.toEventProperties(
            EventPageProperties.pageName(),
            EventPageProperties.pageId()
        ).also {
            setPageProperties(it)
        }

        trackPage("", EventPageProperties.pageName(), EventPageProperties.pageId())
    }

    fun initRecyclerView() {
        mDatabind.nrvList.layoutManager = LinearLayoutManager(context)
        mDatabind.nrvList.adapter = charmAdapter
        // getItemOrNull yields null for a position with no item, and a row without a user_id
        // ignores the tap.
        charmAdapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, po: Int ->
            charmAdapter?.run {
                getItemOrNull(po)?.user_id?.let { userId ->
                    navigateToUser(userId = userId, source = sourcePage())
                }
            }

        }
        charmAdapter?.apply {
            // Shown while the adapter has no rows; the adapter only ever receives the entries
            // ranked fourth and below.
            setEmptyView(
                createEmptyView(
                    layoutInflater,
                    null,
                    R.drawable.ic_empty_vacant_waiting,
                    R.string.vacant_waiting_txt,
                    this@CharmRankingFragment.context?.getColor(R.color.txt_secondary),
                    130F,
                    4F
                )
            )
        }
    }

    fun loadCharmRanks() {
        mViewModel.getCharmRanks()
    }

    fun showCharmBean(charmBean: CharmBean?) {
        // A null bean changes nothing, so the views keep their earlier content.
        if (charmBean == null) return
        charmBean.self?.let {
            loadImage(it.avatar, mDatabind.sivAvatar)
            // An order above 0 is shown as is, so 12 shows 12; a missing order or one of 0 or
            // below shows the not_rank_on string instead.
            mDatabind.tvRankOn.text =
                "${(if ((it.order?.toInt() ?: 0) > 0) it.order else getString(R.string.not_rank_on))}"
            mDatabind.tvMyselfName.text = it.nick_name
            mDatabind.tvGuardNum.text = it.charm.formatNumber()
        }
        charmBean.charm_top?.also {
            // This return exits showCharmBean itself, so an empty charm_top leaves the podium and
            // list as they were.
            if (it.isEmpty()) return
            bindRankList(it)
        }

    }

    // The first three entries fill the podium, the rest go to the list.
    fun bindRankList(charmTop: ArrayList<CharmItem>?) {
        if (charmTop.isNullOrEmpty()) return
        val topSize = charmTop.size
        // For 7 entries the adapter gets indices 3 to 6 and the podium gets 0 to 2. For 2 entries
        // the podium fills two slots and setList is not called, so the adapter keeps its rows.
        // Both sublists are views over charmTop.
        val firstList: List<CharmItem> = if (topSize > 3) {
            val threndList = charmTop.subList(3, topSize)
            charmAdapter?.setList(threndList)
            charmTop.subList(0, 3)
        } else {
            charmTop.subList(0, topSize)
        }
        if (firstList.isEmpty()) return
        // The index picks the slot; each filled slot makes its title and charm text visible and
        // gets a click listener bound to that entry, replacing any earlier one.
        firstList.forEachIndexed { index, bean ->
            when (index) {
                0 -> {
                    loadImage(bean.avatar, mDatabind.sivAvatar1)
                    mDatabind.tvRankTitle1.text =
                        bean.nick_name
                    mDatabind.tvMoodsTitle1.text =
                        "${bean.charm.formatNumber()} ${getString(R.string.charm_txt)}"
                    mDatabind.tvRankTitle1.visibility = View.VISIBLE
                    mDatabind.tvMoodsTitle1.visibility = View.VISIBLE
                    mDatabind.clRank1.setOnClickListener {
                        bean.user_id?.let { userId ->
                            navigateToUser(
                                userId = userId,
                                source = sourcePage()
                            )
                        }
                    }
                }

                1 -> {
                    loadImage(bean.avatar, mDatabind.sivAvatar2)
                    mDatabind.tvRankTitle2.text =
                        bean.nick_name
                    mDatabind.tvMoodsTitle2.text =
                        "${bean.charm.formatNumber()} ${getString(R.string.charm_txt)}"
                    mDatabind.tvRankTitle2.visibility = View.VISIBLE
                    mDatabind.tvMoodsTitle2.visibility = View.VISIBLE
                    mDatabind.clRank2.setOnClickListener {
                        bean.user_id?.let { userId ->
                            navigateToUser(
                                userId = userId,
                                source = sourcePage()
                            )
                        }
                    }
                }

                2 -> {
                    loadImage(bean.avatar, mDatabind.sivAvatar3)
                    mDatabind.tvRankTitle3.text =
                        bean.nick_name
                    mDatabind.tvMoodsTitle3.text =
                        "${bean.charm.formatNumber()} ${getString(R.string.charm_txt)}"
                    mDatabind.tvRankTitle3.visibility = View.VISIBLE
                    mDatabind.tvMoodsTitle3.visibility = View.VISIBLE
                    mDatabind.clRank3.setOnClickListener {
                        bean.user_id?.let { userId ->
                            navigateToUser(
                                userId = userId,
                                source = sourcePage()
                            )
                        }
                    }
                }
            }
        }
    }
}
