/*
 * Shows the cached logged-in accounts in a list, where the user can switch to another account,
 * remove accounts other than the current one, or add one through phone login. setupRecycler builds
 * the list from CacheUtil with the current uid first. If no cache exists, it builds a single entry
 * from the current session fields and writes it back to the cache. Tapping another account stores
 * it in selectedBean and calls MineViewModel.changeAccount with its token, and createObserver then
 * acts on the result state. The title-bar action toggles isEditMode, which is passed to the
 * adapter, stops switching and hides the add-account footer.
 */
package com.galrodex.zaldador.ui.mine

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.ActivityChangeAccountBinding
import com.galrodex.zaldador.ext.createAccountMap
import com.galrodex.zaldador.ext.loginSuccess
import com.galrodex.zaldador.ui.loginRegister.PhoneLoginActivity
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.model.bean.CacheAccountBean
import com.galrodex.model.bean.LoginBean
import com.galrodex.model.bean.thinkingdata.ChangeAccountRemoveUserBean
import com.galrodex.model.bean.thinkingdata.ChangeAccountUserBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.util.ZHToastUtils
import com.galrodex.viewmodel.MineViewModel

class ChangeAccountFragment : BaseFragment<MineViewModel,ActivityChangeAccountBinding>() {
    private val adapter: ChangeAccountAdapter by lazy { ChangeAccountAdapter() }
    /**
     * True while the list is in manage mode: item taps stop after logging, and the add-account
     * footer is removed.
     */
    private var isEditMode: Boolean = false
    /**
     * The account whose token was last sent to changeAccount. createObserver reads it when the
     * result arrives, so it must be set before the request is made.
     */
    private var selectedBean: LoginBean? = null

    /**
     * Set as the binding's click target, though it declares no handlers.
     */
    inner class ClickHandler {

    }

    override fun layoutId(): Int = R.layout.activity_change_account


    override fun initView(savedInstanceState: Bundle?) {

        binding.setClick(ClickHandler())


        binding.titleBar.findViewById<View>(R.id.iv_icon).setOnClickListener {
            navigateBack()
        }


        binding.titleBar.findViewById<TextView>(R.id.tv_title).text =
            getString(R.string.app_change_account)
        setupRecycler()

        val tvTitleOperate = binding.titleBar.findViewById<TextView>(R.id.tv_title_operate)
        tvTitleOperate.text = getString(R.string.app_manager)
        // The branches choose texts from the old value of isEditMode, meaning the mode being left,
        // and the flag is flipped only after them.
        tvTitleOperate.setOnClickListener {
            // 切换编辑模式
            if (isEditMode) {
                binding.titleBar.findViewById<TextView>(R.id.tv_title).text = getString(R.string.app_change_account);
                tvTitleOperate.text = getString(R.string.app_manager);
                binding.tvTips.text = getString(R.string.change_account_tips);
                // The footer is attached again on leaving manage mode, because entering it removed
                // all footers.
                addAddAccountFooter();
            } else {
                binding.titleBar.findViewById<TextView>(R.id.tv_title).text = getString(R.string.app_account_manager);
                tvTitleOperate.text = getString(R.string.complete);
                binding.tvTips.text = getString(R.string.cur_account_not_remove);
                adapter.removeAllFooterView();
            }
            isEditMode = !isEditMode;
            // The adapter gets the new mode and redraws every row, since each visible row may
            // change with it.
            adapter.setEditMode(isEditMode);
            adapter.notifyDataSetChanged();

        }
        tvTitleOperate.visibility = View.VISIBLE

        // The page identity is set for later events before the page view itself is tracked.
        setPageEntity(
            ConversionEntityUtils.toPageProperties(
                EventPageProperties.changeAccountPageId(),
                EventPageProperties.changeAccountPageName()
            )
        )
        trackViewScreen(
            "",
            EventPageProperties.changeAccountPageId(),
            EventPageProperties.changeAccountPageName()
        )
    }

    /**
     * Returns null when the fragment has no context, so callers must check the result. The view is
     * inflated without a parent.
     */
    private fun createFooterView(): View? {
        var v: View? = null
        if (context != null) {
            v = LayoutInflater.from(requireContext()).inflate(R.layout.footer_add_account, null)
        }
        return v
    }

    private fun setupRecycler() {
        val cacheAccount = CacheUtil.getLoginedAccount()
        val loginedList = ArrayList<LoginBean>()

        // 获取 accountMap
        val accountMap = cacheAccount?.accountMap
        // A non-empty cached map is ordered with the account whose uid equals CacheUtil.uid2
        // first, then the rest in map iteration order; e.g. a map holding A, B (current) and C
        // gives B, A, C.
        if (cacheAccount != null && accountMap != null && accountMap.isNotEmpty()) {
            // 存储非选中用户
            val tempList = ArrayList<LoginBean>()

            // 遍历 accountMap 中的值（即 LoginBean）
            for ((_, user) in accountMap) {
                if (TextUtils.equals(user.uid, CacheUtil.uid2)) {
                    loginedList.add(user) // 将选中用户加入到最前面
                } else {
                    tempList.add(user) // 非选中用户暂存
                }
            }

            // 继续添加其他非选中用户
            loginedList.addAll(tempList)
        } else {
            // With no usable cache, the current session becomes the only entry and is saved as a
            // new CacheAccountBean keyed by its phone. The next visit then takes the map branch.
            var model = LoginBean(
                CacheUtil.getToken(),
                true,
                CacheUtil.uid2,
                CacheUtil.getUid(),
                CacheUtil.getUserPhone(),
                CacheUtil.getUserGender(),
                CacheUtil.getUserNickname(),
                CacheUtil.getAvatarUrl(),
                "",
                "",
                "",
                null
            )
            loginedList.add(model)
            val accountMap2 = createAccountMap()  // 创建一个新的 LimitedSizeMap
            accountMap2[model.phone!!] = model
            val cacheAccount2 = CacheAccountBean(accountMap2)
            CacheUtil.setLoginedAccount(cacheAccount2)
        }


        binding.recyclerView.apply {
            try {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                adapter = this@ChangeAccountFragment.adapter

                // item点击事件
                this@ChangeAccountFragment.adapter.setOnItemClickListener { adapter, view, position ->
                    val bean = adapter.getItem(position) as? LoginBean

                    // The switch event is logged on every tap, before the manage-mode and
                    // current-account checks, so those taps are recorded too.
                    ThinkingDataUtils.trackEvent(
                        EventContentProperties.changeAccountSwitchId(),
                        EventContentProperties.changeAccountSwitchName(), GsonUtils.toJson(
                            ChangeAccountUserBean(
                                bean?.nickname,
                                bean?.uid,
                                bean?.phone
                            )
                        )
                    )

                    // In manage mode a tap does nothing beyond logging.
                    if (isEditMode) return@setOnItemClickListener
                    // Tapping the account that is already current does nothing.
                    if (TextUtils.equals(bean?.uid, CacheUtil.uid2)) {
                    } else {
                        // 切换其他账号
                        if (bean != null) {
                            // Stored before the request so the observer knows which account the
                            // result refers to.
                            selectedBean=bean
                            viewModel.changeAccount(bean.token)
                        }


                    }

                }

                // 删除按钮点击事件
                this@ChangeAccountFragment.adapter.addChildClickViewIds(R.id.tv_action)
                // Only the tv_action view is handled here, and the row of the current uid is never
                // removed.
                this@ChangeAccountFragment.adapter.setOnItemChildClickListener { adapter, view, position ->
                    if (view.id == R.id.tv_action) {
                        val bean = adapter.getItem(position) as? LoginBean

                        if (TextUtils.equals(bean?.uid, CacheUtil.uid2)) {
                            // 当前用户不允许删除
                        } else {
                            // The row is removed from loginedList at the tapped position and the
                            // adapter is notified for that one position. The entry is then removed
                            // from the cached map by phone, its key, and the cached object is saved again.
                            loginedList.removeAt(position)
                            this@ChangeAccountFragment.adapter.notifyItemRemoved(position)
                            accountMap?.remove(bean?.phone)
                            // 保存更新后的账号列表
                            CacheUtil.setLoginedAccount(cacheAccount)

                            // The removal event records both the current user as operator and the
                            // removed user.
                            ThinkingDataUtils.trackEvent(
                                EventContentProperties.changeAccountRemoveId(),
                                EventContentProperties.changeAccountRemoveName(), GsonUtils.toJson(
                                    ChangeAccountRemoveUserBean(
                                        operator_user = ChangeAccountUserBean(
                                            CacheUtil.getUserNickname(), CacheUtil.uid2,
                                            CacheUtil.getUserPhone()
                                        ),
                                        be_operated_user = ChangeAccountUserBean(
                                            bean?.nickname,
                                            bean?.uid,
                                            bean?.phone
                                        )
                                    )
                                )
                            )

                        }
                    }
                }

            } catch (e: Throwable) {
                // 列表初始化失败时忽略
            }

        }

        // The list is given to the adapter only after the listeners are set up, and the
        // add-account footer is then appended.
        adapter.setNewInstance(loginedList)
        addAddAccountFooter()


    }

    override fun createObserver() {
        // State 0 logs in with selectedBean's data. State 1 saves its phone and opens phone login.
        // State 2 only shows desc. State 3 shows desc and then does the same as 1. Any other state
        // is ignored.
        viewModel.changeAccountResult?.observe(this) { result ->
            parseState(
                result,
                {
                   when (it.state) {
                        0 -> {
                            selectedBean?.let { loginSuccess(requireContext(), it) }
                        }
                        1 -> {
                            CacheUtil.setLoginedChangeAccountPhone(selectedBean?.phone)
                            PhoneLoginActivity.start(requireContext())
                        }
                        2 -> {
                            ZHToastUtils.show(it.desc)
                        }
                        3 -> {
                            ZHToastUtils.show(it.desc)
                            CacheUtil.setLoginedChangeAccountPhone(selectedBean?.phone)
                            PhoneLoginActivity.start(requireContext())
                        }
                    }
                }

            )
        }

    }

    /**
     * Only delegates to the superclass.
     */
    override fun onResume() {
        super.onResume()
    }

    /**
     * Replaces any existing footer with a freshly inflated one, so repeated calls never stack
     * footers. Without a context nothing changes.
     */
    private fun addAddAccountFooter() {
        val footerView = createFooterView()
        if (footerView != null) {
            footerView.setOnClickListener {
                // The add-account flag is raised before PhoneLoginActivity is started.
                CacheUtil.setAddAccount(true)
                PhoneLoginActivity.start(requireContext())
            }
            adapter.removeAllFooterView()
            adapter.addFooterView(footerView)
        }
    }

    /**
     * Only delegates to the superclass.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
