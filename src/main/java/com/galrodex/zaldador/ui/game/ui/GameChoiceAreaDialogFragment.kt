/*
 * Runs a two-step bottom-sheet picker. The first step chooses a platform and area, and the second
 * chooses a role for the server id passed to newInstance. initView masks the cached phone number,
 * wires the three adapters and requests the platform list. The platform result fills the platform
 * and area lists, and an area tap requests roles; the role result switches to the role panel.
 * isInitialStep is set only by showAreaPanel and showRolePanel, and the back button reads it to
 * decide between closing and stepping back. Confirm passes the platform, area id and role id to
 * the listener registered through setOnRoleSelectedListener, then dismisses.
 */
package com.galrodex.zaldador.ui.game.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseBottomSheetDialogFragment
import com.galrodex.zaldador.databinding.FragmentChoiceAreaBinding
import com.galrodex.zaldador.ui.game.adapter.GameAreaAdapter
import com.galrodex.zaldador.ui.game.adapter.GamePlatformAdapter
import com.galrodex.zaldador.ui.game.adapter.GameRoleAdapter
import com.galrodex.zaldador.ui.game.vm.GameViewModel
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.model.bean.BasePlatformInfo
import com.galrodex.model.bean.BaseRoleInfo
import com.galrodex.model.bean.UserInfoBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.hide
import com.galrodex.mvvm.ext.view.show
import com.galrodex.mvvm.state.ResultState
import com.google.gson.Gson

class GameChoiceAreaDialogFragment : BaseBottomSheetDialogFragment() {

    companion object {
        private const val KEY_SERVER_ID = "KEY_SERVER_ID"

        /**
         * The server id goes into the fragment arguments rather than a field, so the framework
         * restores it with the fragment.
         */
        fun newInstance(serverId: String): GameChoiceAreaDialogFragment {
            val fragment = GameChoiceAreaDialogFragment()
            val args = Bundle().apply {
                putString(KEY_SERVER_ID, serverId)
            }
            fragment.arguments = args
            return fragment
        }
    }

    private val platformAdapter: GamePlatformAdapter by lazy { GamePlatformAdapter() }
    private val areaAdapter: GameAreaAdapter by lazy { GameAreaAdapter() }
    private val roleAdapter: GameRoleAdapter by lazy { GameRoleAdapter() }
    /**
     * Stays empty until initView reads the arguments; it is then sent with every request and
     * analytics report.
     */
    private var serverId = ""
    /**
     * ViewModelProvider(this) scopes the view model to this fragment.
     */
    private val viewModel: GameViewModel by lazy { ViewModelProvider(this)[GameViewModel::class.java] }
    lateinit var mBinding: FragmentChoiceAreaBinding
    /**
     * Receives the platform, area_id and role_id in that order; when null, confirm still reports
     * and dismisses but delivers nothing.
     */
    private var roleSelectedListener: ((Int, String, String) -> Unit)? = null

    // 标记当前是初始步骤还是角色步骤
    private var isInitialStep = true

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        mBinding = FragmentChoiceAreaBinding.inflate(inflater, container, false)
        return mBinding
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing argument falls back to an empty id.
        serverId = arguments?.getString(KEY_SERVER_ID, "") ?: ""
        // runCatching swallows any failure reading or parsing the cached user, leaving the account
        // text as laid out.
        runCatching {
            val userBean = Gson().fromJson(CacheUtil.getUserInfo(), UserInfoBean::class.java)
            // 手机号中间四位以*号隐藏
            val regex = "(\\d{3})(\\d{4})(\\d+)".toRegex()
            // Example: "12345678901" splits into "123", "4567" and "8901", giving "123****8901";
            // numbers shorter than 8 digits don't match and stay unmasked.
            val phone = userBean.phone.replace(regex, "$1****$3")
            mBinding.txtAccount.text = getString(R.string.account) + "：" + phone
        }

        mBinding.rlvPlatform.adapter = platformAdapter
        mBinding.rlvArea.adapter = areaAdapter
        mBinding.rlvRole.adapter = roleAdapter

        platformAdapter.setOnItemClickListener(::onPlatformItemClick)
        areaAdapter.setOnItemClickListener(::onAreaItemClick)
        roleAdapter.setOnItemClickListener(::onRoleItemClick)

        mBinding.ivBack.setOnClickListener(::onCloseClick)
        mBinding.txtSure.setOnClickListener(::onConfirmClick)

        viewModel.requestPlatformList(serverId)

        observeViewModel()
    }

    private fun onPlatformItemClick(
        adapter: BaseQuickAdapter<*, *>,
        v: View,
        position: Int
    ) {
        // The whole list is refreshed so both the old and new highlight are redrawn.
        platformAdapter.setSelectedPosition(position)
        platformAdapter.notifyDataSetChanged() // 刷新Platform的选中
        val platformList = platformAdapter.data
        // Replaces the area list with the tapped platform's areas.
        areaAdapter.setList(platformList[position].area_list)
    }

    private fun onAreaItemClick(
        adapter: BaseQuickAdapter<*, *>,
        v: View,
        position: Int
    ) {
        areaAdapter.setSelectedPosition(position)
        val areaList = areaAdapter.data
        // The platform sent is the one currently selected in platformAdapter, converted to a
        // string; the role panel only appears once onRoleListResult receives the answer.
        viewModel.requestRoleList(
            serverId, areaList[position].area_id,
            platformAdapter.data[platformAdapter.getSelectedPosition()].platform.toString()
        )
    }
    /**
     * 角色列表条目点击
     */
    private fun onRoleItemClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        // Only the previous and new rows are rebound instead of the whole list.
        val lastSelectPosition = roleAdapter.getSelectedPosition()
        roleAdapter.setSelectedPosition(position)
        roleAdapter.notifyItemChanged(lastSelectPosition)
        roleAdapter.notifyItemChanged(position)
    }

    private fun onCloseClick(v: View) {
        // On the area step back closes the dialog; on the role step it clears the roles, returns
        // to the area panel and greys the confirm button.
        if (isInitialStep) {
            dismiss()
        } else {
            roleAdapter.setList(mutableListOf())
            showAreaPanel()
            updateConfirmButton(false)
        }
    }

    private fun onConfirmClick(v: View) {
        // All three selections are needed. Otherwise code 2 is reported and a toast is shown,
        // while success reports code 1.
        if (platformAdapter.getSelectedItem() == null || areaAdapter.getSelectedItem() == null || roleAdapter.getSelectedRole() == null) {
            ThinkingDataUtils.reportRoleConfirm(serverId, 2)
            ToastUtils.showShort(getString(R.string.there_are_no_roles_in_this_service))
        } else {
            ThinkingDataUtils.reportRoleConfirm(serverId, 1)
            // The non-null assertions rely on the check just above.
            roleSelectedListener?.invoke(
                platformAdapter.getSelectedItem()!!.platform,
                areaAdapter.getSelectedItem()!!.area_id,
                roleAdapter.getSelectedRole()!!.role_id
            )
            dismiss()
        }
    }

    private fun observeViewModel() {
        viewModel.platformListResult.observe(this) { onPlatformListResult(it) }
        viewModel.roleListResult.observe(this) {
            onRoleListResult(it)
        }
    }

    private fun onPlatformListResult(resultState: ResultState<BasePlatformInfo>) {
        // Only the success branch is handled here; a null platform_list leaves both panels as they
        // are.
        parseState(resultState, {
            it.platform_list?.let { platformList ->
                platformAdapter.setList(platformList)
                if (platformList.isNotEmpty()) {
                    // The first platform's areas are shown up front so areas are visible before
                    // any platform tap.
                    areaAdapter.setList(platformList[0].area_list)
                }
                showAreaPanel()
            }
        })
    }

    private fun onRoleListResult(resultState: ResultState<BaseRoleInfo>) {
        parseState(resultState, {
            // The role panel is shown even when no roles come back, so back can still return to
            // the areas.
            showRolePanel()
            if (it.role_list.isNullOrEmpty()) {
                ToastUtils.showShort(getString(R.string.there_are_no_roles_in_this_service))
                // The last argument is 2 when no roles were found and 1 in the else branch below
                // when they were.
                ThinkingDataUtils.reportRoleQuery(serverId, 1, 2)
            } else {
                roleAdapter.setList(it.role_list)
                ThinkingDataUtils.reportRoleQuery(serverId, 1, 1)
                updateConfirmButton(true)
            }
        })
    }

    /**
     * 显示地区和服务器选择面板
     */
    private fun showAreaPanel() {
        mBinding.ivBack.setImageResource(R.drawable.ic_close_edit_dlg)
        mBinding.txtTitle.text = getString(R.string.select_regional_server)

        // 显示地区选择界面
        mBinding.llArea.show()
        mBinding.llRole.hide()
        mBinding.txtAccount.show()

        // 设置当前为初始步骤
        isInitialStep = true
    }

    /**
     * 显示角色选择面板
     */
    private fun showRolePanel() {
        mBinding.ivBack.setImageResource(R.drawable.ic_circle_back)
        mBinding.txtTitle.text = getString(R.string.addition_role)

        // 显示角色选择界面
        mBinding.llArea.hide()
        mBinding.llRole.show()
        mBinding.txtAccount.hide()

        // 设置当前为角色步骤
        isInitialStep = false
    }

    /**
     * 更新确认按钮
     */
    private fun updateConfirmButton(canConfirm: Boolean) {
        // Only the look changes; onConfirmClick checks the selections itself, so a grey button can
        // still be tapped.
        mBinding.txtSure.setBackgroundResource(
            if (canConfirm) {
                R.drawable.capsule_yellow_c12
            } else {
                R.drawable.rect_c12_d2d8e2_gray
            }
        )
        mBinding.txtSure.setTextColor(
            ContextCompat.getColor(
                requireContext(), if (canConfirm) {
                    R.color.txt_main
                } else {
                    R.color.color_8594b0
                }
            )
        )
    }

    fun setOnRoleSelectedListener(listener: ((Int, String, String) -> Unit)?) {
        roleSelectedListener = listener
    }
}
