/*
 * Lets the user edit one identity group on three tabbed pages and save it through ServerViewModel.
 * The group and the caller's highest order arrive as intent extras, and initData reads them before
 * the lazy fragment list is first built, so each page receives those values. updateIdentityGroup
 * is public; it changes fields on the shared identityGroup object and reveals the save button, and
 * onBackPressed treats that button's visibility as the sign of unsaved changes. saveChanges sends
 * the fields to the view model. The observer then returns the group with result code 10086 and
 * finishes on success, or shows a toast on failure.
 */
package com.galrodex.zaldador.ui.server.identityGroup.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.ActivityFeedbackBinding
import com.galrodex.zaldador.ui.server.ServerViewModel
import com.galrodex.zaldador.widget.dialog.CommonListWithTitleDlg
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.model.bean.IdentityGroup
import com.galrodex.mvvm.ext.parseState
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class EditIdentityGroupActivity : BaseActivity<ServerViewModel, ActivityFeedbackBinding>() {

    companion object {
        val identityGroupKey: String = "KEY_IDENTITY_GROUP"
        val selfHighestOrderKey: String = "KEY_SELF_HIGHEST_ORDER"
        /**
         * A null group returns without launching anything; otherwise the activity starts for a
         * result with request code 10085.
         */
        fun start(activity: Activity, identityGroup: IdentityGroup?, selfHighestOrder: Int?) {
            identityGroup ?: return
            val bundle = Intent(activity, EditIdentityGroupActivity::class.java)
                .putExtra(identityGroupKey, identityGroup)
                .putExtra(selfHighestOrderKey, selfHighestOrder)
            activity.startActivityForResult(bundle, 10085)
        }
    }

    private var identityGroup: IdentityGroup? = null
    /**
     * Stays -1 when the extra is missing, since initData reads it with that default.
     */
    private var selfHighestOrder: Int = -1  // 自己拥有的身份组中优先级最高的order

    /**
     * Built on first access and never rebuilt, so that access must come after initData assigns
     * identityGroup and selfHighestOrder; otherwise the pages would get null and -1.
     */
    private val mFragments: List<BaseFragment<*, *>> by lazy {
        listOf(
            IdentityBaseSettingFragment.newInstance(identityGroup, selfHighestOrder),
            IdentityAdvancedPermissionFragment.newInstance(identityGroup),
            IdentityMemberManageFragment.newInstance(identityGroup, selfHighestOrder),
        )
    }

    private val mTitles: List<String> by lazy {
        listOf(
            getString(R.string.basic_settings),
            getString(R.string.advanced_permission),
            getString(R.string.member_manager)
        )
    }

    override fun createObserver() {
        viewModel.editIdentityGroupResult.observe(this) { resultState ->
            parseState(resultState, {
                // Returns the same object that updateIdentityGroup changed, so the caller gets the
                // edited fields.
                val intent = Intent().putExtra(identityGroupKey, identityGroup)
                setResult(10086, intent)
                finish()
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        }
    }

    override fun initListeners() {
        findViewById<ImageView>(R.id.iv_title_back).setOnClickListener {
            onBackPressed()
        }

        // 标题
        val tvTitle = findViewById<MediumTv>(R.id.tv_title_name)
        // Falls back to an empty title when the group or its name is null.
        tvTitle.text = identityGroup?.name ?: ""

        val btnSave = findViewById<Button>(R.id.btn_operate)
        btnSave.setBackgroundResource(R.drawable.rect_c8_ffdd2f)
        btnSave.setOnClickListener {
            saveChanges()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        selfHighestOrder = intent.getIntExtra(selfHighestOrderKey, -1)
        identityGroup = intent.getSerializableExtra(identityGroupKey) as? IdentityGroup
        val viewPager = findViewById<ViewPager2>(R.id.vp_edit_identity)
        // Swiping is turned off, so only the tabs switch pages.
        viewPager.isUserInputEnabled = false
        viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = mFragments.size

            override fun createFragment(position: Int): BaseFragment<*, *> = mFragments[position]
        }
        // With the limit equal to the page count, all three pages stay created while the user
        // switches tabs.
        viewPager.offscreenPageLimit = mFragments.size
        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = mTitles[position]
            tab.view.gravity = Gravity.CENTER
        }.attach()

        // 切换选项卡边框颜色
        tabLayout.addOnTabSelectedListener(mOnTabSelectedListener)
        // Tab 0 is normally selected already, so select() would fire only onTabReselected, which
        // does nothing; the explicit call sets the initial backgrounds.
        tabLayout.getTabAt(0)?.let {
            it.select()
            updateTabBackgrounds(it)
        }
    }

    override fun onBackPressed() {
        // A hidden save button means updateIdentityGroup was never called, so the screen closes
        // without asking.
        if (findViewById<Button>(R.id.btn_operate).visibility != View.VISIBLE) {
            super.onBackPressed()
            return
        }
        // 显示弹窗，询问是否保存
        val tips = getString(R.string.leave_edit_identity_group_tips)
        val tipsColor = getColor(R.color.txt_secondary)
        val save = getString(R.string.save)
        val noSave = getString(R.string.no_save)
        val leaveTipsDlg = CommonListWithTitleDlg(tips, tipsColor).apply {
            setItems(arrayListOf(save, noSave))
            setOnCommonListDlgListener(object : CommonListWithTitleDlg.OnCommonListDlgListener {
                override fun onItemClick(position: Int, item: String) {
                    dismiss()
                    when (item) {
                        // Saving does not finish here; the activity closes only when the observer
                        // reports success.
                        save -> {
                            saveChanges()
                            dismiss()
                        }
                        noSave -> {
                            dismiss()
                            finish()
                        }
                    }
                }

                override fun onCancel() {
                    dismiss()
                }
            })
        }
        leaveTipsDlg.show(supportFragmentManager, "leaveTipsDlg")
        // Runs 100 ms after show(). If the adapter is still null, the safe call skips the red
        // colouring of the first item.
        Handler(mainLooper).postDelayed({
            leaveTipsDlg.getListAdapter()?.setItemTextColor(0, getColor(R.color.red_ff5a5a))
        }, 100)
    }

    private val mOnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            updateTabBackgrounds(tab)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            updateTabBackgrounds(tab)
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
            // 不需要添加代码
        }
    }

    /**
     * Makes the given tab transparent and shapes the other two. Selecting 1 gives tabs 0 and 2 the
     * plain shape; selecting 0 gives tab 1 the left shape and tab 2 the right shape. On a switch
     * from 0 to 1, the unselect call for 0 runs first and the select call for 1 runs last, so the
     * select call decides the final look.
     */
    private fun updateTabBackgrounds(tab: TabLayout.Tab) {
        tab.view.setBackgroundResource(R.color.transparent)
        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
        when (tab.position) {
            0 -> {
                tabLayout.getTabAt(1)?.view?.setBackgroundResource(R.drawable.rect_left_c4_f3f5f8)
                tabLayout.getTabAt(2)?.view?.setBackgroundResource(R.drawable.rect_right_c4_f3f5f8)
            }
            1 -> {
                tabLayout.getTabAt(0)?.view?.setBackgroundResource(R.drawable.rect_c4_f3f5f8)
                tabLayout.getTabAt(2)?.view?.setBackgroundResource(R.drawable.rect_c4_f3f5f8)
            }
            2 -> {
                tabLayout.getTabAt(0)?.view?.setBackgroundResource(R.drawable.rect_left_c4_f3f5f8)
                tabLayout.getTabAt(1)?.view?.setBackgroundResource(R.drawable.rect_right_c4_f3f5f8)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_edit_identity_group

    /**
     *    任一参数非空表示需要修改该参数
     */
    fun updateIdentityGroup(name: String? = null, colour: String? = null, isShow: Boolean? = null, privilege: String? = null) {
        name?.let {
            identityGroup?.name = name
        }
        colour?.let {
            identityGroup?.colour = colour
        }
        isShow?.let {
            identityGroup?.is_show = isShow
        }
        privilege?.let {
            identityGroup?.privilege = privilege
        }
        findViewById<Button>(R.id.btn_operate).visibility = View.VISIBLE
    }

    private fun saveChanges() {
        // Returns silently if the group, group_id, name, colour or privilege is null; a null
        // is_show is sent as false.
        val id = identityGroup ?: return
        val groupId = id.group_id ?: return
        val name = id.name ?: return
        val colour = id.colour ?: return
        val privilege = id.privilege ?: return
        val isShow = id.is_show ?: false
        viewModel.editIdentityGroup(groupId, name, colour, isShow, privilege)
    }
}
