/*
 * Shows the user's bound game-role cards and drives rebinding and new binds. Every resume requests
 * the cards, and the result fills the list, the masked phone and an optional toast; on the first
 * empty result it opens the game picker. Tapping a card's manage icon stores that card's server
 * and role ids and requests platform info, whose role list opens a role dialog. Choosing a role
 * binds it with the stored server id, and a successful bind requests the cards again. Both dialogs
 * and the title button can lead to the bind-method page.
 */
package com.galrodex.zaldador.ui.game.ui

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentGameRoleBindManagerBinding
import com.galrodex.zaldador.ext.createEmptyView
import com.galrodex.zaldador.ext.getColorCompat
import com.galrodex.zaldador.ext.maskPhoneNumber
import com.galrodex.zaldador.ext.navigateAction
import com.galrodex.zaldador.ui.game.adapter.GameRoleBindAdapter
import com.galrodex.zaldador.ui.game.vm.GameViewModel
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.widget.rvDecoration.LinearItemDecoration
import com.galrodex.model.bean.BasePlatformInfo
import com.galrodex.model.bean.BindGameBase
import com.galrodex.model.bean.GameBean
import com.galrodex.model.bean.GameCard
import com.galrodex.model.bean.GameCardsManager
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.mvvm.state.ResultState
import com.galrodex.mvvm.util.DkLogUtils
import com.galrodex.mvvm.util.ZHScreenUtils
import com.galrodex.mvvm.util.ZHToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus

class GameRoleBindManagerFragment :
    BaseFragment<GameViewModel, FragmentGameRoleBindManagerBinding>() {

    /**
     * Null until initView; every later call uses ?. and so does nothing before then.
     */
    private var adapter: GameRoleBindAdapter? = null
    /**
     * Set from the last tapped card and sent with every bind, so a bind always targets the server
     * of the most recently managed card.
     */
    private var serverId = ""
    private var roleId = ""
    /**
     * Cleared the first time the card list comes back empty, so the game picker opens on its own
     * at most once per fragment instance.
     */
    private var firstLoad = true

    companion object {
        /**
         * Packs the entry source, a server id to query and previous page data into the nav
         * arguments under fixed keys, then navigates with the shown action; all three default to
         * empty strings.
         */
        fun navigateToRoleBindManager(
            activity: Activity?,
            fromType: String = "",
            queryServerId: String = "",
            previousPageData: String? = ""
        ) {
            val args = bundleOf(
                "KEY_FROM" to fromType,
                "KEY_QUERY_SERVER_ID" to queryServerId,
                "KEY_PREVIOUS_PAGE_DATA" to previousPageData
            )
            activity?.navigateAction(
                R.id.action_to_gameRoleBindManagerFragment,
                args
            )
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_game_role_bind_manager

    override fun initStatusBar() {
        setStatusBarColor(R.color.bg_secondary, R.color.bg_secondary)
    }

    override fun onDestroy() {
        // Posted before super.onDestroy so the server page tab refreshes once this page is gone,
        // which picks up binds made here.
        LiveEventBus.get<Boolean>("BUS_REFRESH_SERVER_PAGE_TAB").post(true)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the cards reload when the user comes back
        // from the bind-method page or a dialog.
        this.viewModel.requestGameCards()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initObserver()
    }

    /**
     * Observers use the fragment as lifecycle owner, not its view; this is called once, from
     * onCreate, so a new view neither adds observers nor gets the last results again.
     */
    fun initObserver() {
        viewModel.gameCardsState.observe(this) { resultState ->
            resultState.onGameCardsState()
        }
        viewModel.platformInfoState.observe(this) { resultState ->
            resultState.onPlatformInfoState()
        }
        viewModel.bindGameState.observe(this) { resultState ->
            resultState.onBindGameState()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.getString("KEY_FROM")
        arguments?.getString("KEY_QUERY_SERVER_ID")
        binding.let {

            it.titleBar.setBackgroundResource(R.color.bg_secondary)
            val titleTv: TextView = it.titleBar.findViewById(com.galrodex.zaldador.R.id.commonTitle)
            titleTv.text = getString(R.string.game_role_bind_manager_title)
            val rightTv: TextView = it.titleBar.findViewById(com.galrodex.zaldador.R.id.back_ok_tv)
            rightTv.visible()
            rightTv.text = getString(R.string.bind_new_role)
            // The title's right button opens the game picker, the same dialog the first empty load
            // opens.
            rightTv.setOnClickListener { showSelectGameDlg() }
            val imgBack = it.titleBar.findViewById<View>(com.galrodex.zaldador.R.id.back_img)
            imgBack.setOnClickListener { navigateBack() }

            adapter = GameRoleBindAdapter(showStrategy = true)
            val recyclerView = it.rlvGameRoleInfo
            // runCatching catches any exception thrown while configuring the list, and its result
            // is ignored.
            recyclerView.runCatching {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                adapter = this@GameRoleBindManagerFragment.adapter
                addItemDecoration(
                    LinearItemDecoration(
                        requireContext(),
                        LinearLayoutManager.VERTICAL,
                        ZHScreenUtils.dp2px(12.0f),
                        getColorCompat(R.color.white)
                    )
                )
                // Child clicks are routed to onRoleItemChildClick, which acts only on the manage
                // icon.
                this@GameRoleBindManagerFragment.adapter?.run {
                    //添加item子布局点击事件
                    this.addChildClickViewIds(R.id.iv_role_manager)
                    //item子布局点击事件的监听
                    this.setOnItemChildClickListener { adapter, view, position ->
                        onRoleItemChildClick(adapter = adapter, view = view, position)
                    }
                }
            }

        }
        setPageEntity(
            ConversionEntityUtils.createPageEntity(
                EventPageProperties.roleBindManagerPage(),
                EventPageProperties.roleBindManagerPageName()
            )
        )
        trackViewScreen(
            "",
            EventPageProperties.roleBindManagerPage(),
            EventPageProperties.roleBindManagerPageName()
        )
    }

    private fun ResultState<BasePlatformInfo>.onPlatformInfoState() {
        parseState(this, { data ->
            if (data.role_list == null || data.role_list?.size == 0) {
                return@parseState
            }
            val dialog = GameChoiceRolDialogFragment.newInstance(data, serverId, roleId).apply {
                // The roleId here is the one picked in the dialog and shadows the field; the
                // server id comes from the field set by the card tap.
                setOnBindGameListener { platformGameId, roleId, accessToken ->
                    bindGame(platformGameId, roleId, accessToken)
                }
            }
            dialog.show(childFragmentManager, "choiceRol")
            dialog.setOnBindMethodListener { game ->
                jumpBindMethod(game)
            }
        })
    }

    private fun ResultState<BindGameBase>.onBindGameState() {
        parseState(this, { data ->
            viewModel.requestGameCards()
        })
    }

    private fun bindGame(platformGameId: Int, roleId: String, accessToken: String) {
        viewModel.bindGame(serverId, platformGameId, roleId, accessToken)
    }

    private fun ResultState<GameCardsManager>.onGameCardsState() {
        parseState(this, { data ->
            CacheUtil.getUserPhone()?.apply {
                if (!this.isBlank()) {
                    binding.tvPhone.text = getString(R.string.mys_phone) + this.maskPhoneNumber()
                }
            }
            if (!TextUtils.isEmpty(data.auto_bind_tip)) {
                ZHToastUtils.showToast(data.auto_bind_tip)
            }
            showRoleList(data.game_cards)
            // Example: the first result has zero cards, so firstLoad clears and the picker opens.
            // If the user backs out, onResume reloads, the list is still empty, but the picker
            // stays closed.
            if (data.game_cards.isNullOrEmpty() && firstLoad) {
                firstLoad = false
                showSelectGameDlg()
            }
        })
        // Sits outside parseState, so it runs after every cards result whatever its state.
        showEmptyView()
    }

    private fun onRoleItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.iv_role_manager) {
            // Taps on cards without a server id are ignored; a null role id is stored as an empty
            // string before platform info is requested.
            val gameCard = adapter.getItemOrNull(position) as? GameCard
            val serverId = gameCard?.server_id
            if (gameCard != null && serverId != null) {
                roleId = gameCard.role_id ?: ""
                this.serverId = serverId
                viewModel.requestPlatformInfo(serverId)
            }
        }
    }

    /**
     * Does nothing once the fragment has no activity; the current page data is passed on to the
     * bind-method page.
     */
    private fun jumpBindMethod(gameBean: GameBean?) {
        activity?.let {
            SelectGameBindMethodFragment.navigate(
                it,
                gameBean,
                getPageEntity()
            )
        }
    }

    private fun showEmptyView() {
        adapter?.setEmptyView(
            createEmptyView(
                layoutInflater,
                imageRes = R.drawable.ic_empty_game_bind,
                textRes = R.string.not_has_game_role_empty_des,
                marginTop = 170.0f,
                textMarginTop = 21.0f,
                textSize = 15.0f
            )
        )
    }

    /**
     * Picking a game goes straight to the bind-method page for that game.
     */
    private fun showSelectGameDlg() {
        SelectGameDialogFragment.newInstance().apply {
            gameSelectListener = { game ->
                jumpBindMethod(game)
            }
        }.show(childFragmentManager, "selectGame")
    }

    private fun showRoleList(list: List<GameCard>?) {
        // Elvis binds tighter than <=, so null and empty lists both clear the adapter data and
        // skip the footer and width work.
        if(list?.size ?: 0 <= 0){
            adapter?.setList(null)
            return
        }
        // Registered before the new rows are set, so the check runs on the next layout pass, after
        // the list has them.
        adjustFooterLayout()
        // Example: on a 1080 px wide screen at 3x density, each card is 1080 - 96 = 984 px wide.
        adapter?.setItemWidth(ZHScreenUtils.getScreenWidth() - ZHScreenUtils.dp2px(32.0f))
        adapter?.setList(list)
    }

    private fun adjustFooterLayout() {
        // Each call adds a one-shot listener that removes itself on the first layout, so the
        // height check runs once per list update.
        this.binding.rlvGameRoleInfo.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                this@GameRoleBindManagerFragment.binding.rlvGameRoleInfo.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val rlvGameRoleInfoMeasuredHeight = this@GameRoleBindManagerFragment.binding.rlvGameRoleInfo.measuredHeight
                val footerHeight = this@GameRoleBindManagerFragment.context?.resources?.getDimension(R.dimen.game_role_bind_manager_footer_height)
                    ?: 0f
                val toolBarHeight = this@GameRoleBindManagerFragment.context?.resources?.getDimension(R.dimen.common_title_bar_height)
                    ?: 0f
                val statusBarHeight = ZHScreenUtils.getStatusBarHeight()
                // Example: a 2000 px screen with a 150 px footer and a 120 px title bar gives
                // 1730; with an 80 px status bar subtracted below, the limit is 1650.
                val kkHeight = ZHScreenUtils.getScreenHeight() - footerHeight - toolBarHeight
                DkLogUtils.debug("rlvGameRoleInfo.viewTreeObserver" +
                        "  measuredHeight = ${rlvGameRoleInfoMeasuredHeight}" +
                        "  kkHeight = ${kkHeight - statusBarHeight}" +
                        "  footerHeight = $footerHeight" +
                        "  titleHeight = $toolBarHeight" +
                        "  statusBarHeight = $statusBarHeight" +
                        "")
                // A list taller than that limit, say 1800 px against 1650, gets the footer layout
                // inflated into the adapter and the fixed footer hidden. A shorter list keeps the
                // fixed footer visible. A reload replaces the footer in place: removing it and adding
                // it again in one layout would animate the adapter's one footer row out and in at once.
                if (rlvGameRoleInfoMeasuredHeight > kkHeight - statusBarHeight) {
                    adapter?.setFooterView(
                        LayoutInflater.from(requireContext()).inflate(
                            R.layout.layout_game_role_bind_manager_footer,
                            null
                        )
                    )
                    this@GameRoleBindManagerFragment.binding.layoutFooter.visibility = View.GONE
                } else {
                    adapter?.removeAllFooterView()
                    this@GameRoleBindManagerFragment.binding.layoutFooter.visibility = View.VISIBLE
                }

            }
        })
    }
}
