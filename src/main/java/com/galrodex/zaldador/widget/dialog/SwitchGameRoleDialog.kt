/*
 * Lets the user pick one of a server's game roles and switch to it. newInstance packs the server
 * id, role list and current role into arguments. onCreateView reads them back, inflates the
 * binding and runs initView, which preselects the current role, fills the list and wires the
 * confirm button. Confirm sends the selected role to GameViewModel.switchGameRole. Only when
 * switchRoleResult reports success through parseState is onRoleSelected called and the dialog
 * dismissed.
 */
package com.galrodex.zaldador.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.databinding.DlgSwitchGameRoleBinding
import com.galrodex.zaldador.ui.game.adapter.SwitchGameRoleAdapter
import com.galrodex.zaldador.ui.game.vm.GameViewModel
import com.galrodex.model.bean.RoleInfo
import com.galrodex.mvvm.ext.parseState

class SwitchGameRoleDialog: DialogFragment() {
    companion object {

        /**
         * Each value may be null; the keys must match those read in onCreateView.
         */
        fun newInstance(
            serverId: String?,
            roleList: ArrayList<RoleInfo>?,
            roleInfo: RoleInfo?
        ): SwitchGameRoleDialog {
            val dialog = SwitchGameRoleDialog()
            val args = Bundle().apply {
                putString("KEY_SERVER_ID", serverId)
                putSerializable("KEY_ROLE_LIST", roleList)
                putSerializable("KEY_ROLE_INFO", roleInfo)
            }
            dialog.arguments = args
            return dialog
        }
    }

    private var serverId: String? = null
    private var roleList: ArrayList<RoleInfo>? = null
    private var roleInfo: RoleInfo? = null
    private var viewModel: GameViewModel? = null
    private var selectedRole: RoleInfo? = null
    private val mSwitchGameRoleAdapter by lazy { SwitchGameRoleAdapter() }
    private lateinit var mBinding: DlgSwitchGameRoleBinding
    /**
     * Index of the current role in roleList, or -1 when it is absent or no role was passed.
     */
    private var selectedIndex = -1

    /**
     * Called only after the switch request succeeds, just before dismiss.
     */
    var onRoleSelected: ((RoleInfo) -> Unit)? = null

    private fun initView() {
        // Must run after the arguments are read in onCreateView and before selectedPosition is set below.
        updateSelectedIndex()

        // Scoped to this dialog fragment rather than to the host activity.
        viewModel = ViewModelProvider(this)[GameViewModel::class.java]

        mBinding.rvRole.adapter = mSwitchGameRoleAdapter
        mBinding.rvRole.layoutManager = LinearLayoutManager(requireContext())

        this.mSwitchGameRoleAdapter.selectedPosition = selectedIndex
        this.mSwitchGameRoleAdapter.setOnItemClickListener { _, _, position ->
            val lastPos = this.mSwitchGameRoleAdapter.selectedPosition
            this.mSwitchGameRoleAdapter.selectedPosition = position
            this.mSwitchGameRoleAdapter.notifyItemChanged(lastPos)
            this.mSwitchGameRoleAdapter.notifyItemChanged(position)
        }
        this.mSwitchGameRoleAdapter.setList(roleList)

        // selectedRole is set just before the request, so on success the callback receives the
        // role that was confirmed; only a success handler is given here.
        viewModel?.switchRoleResult?.observe(this){
            parseState(it, {
                selectedRole?.let {rStaff->
                    onRoleSelected?.invoke(rStaff)
                    dismiss()
                }
            })
        }

        mBinding.btnSure.setOnClickListener {
            val data = mSwitchGameRoleAdapter.getItemOrNull(mSwitchGameRoleAdapter.selectedPosition)
            if (data != null) {
                // With no server id the tap does nothing and shows no message.
                val id = serverId
                if (id != null) {
                    selectedRole = data
                    // Missing role fields are sent as empty strings and a missing platform as 0.
                    viewModel?.switchGameRole(id,data.role_id?:"",data.zone?:"",data.world_id?:"",data.platform?:0)
                }
            }else{
                ToastUtils.showShort(getString(R.string.select_a_role_first))
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        serverId = arguments?.getString("KEY_SERVER_ID")
        // A missing or wrongly typed argument becomes null rather than throwing.
        roleList = arguments?.getSerializable("KEY_ROLE_LIST") as? ArrayList<RoleInfo>
        roleInfo = arguments?.getSerializable("KEY_ROLE_INFO") as? RoleInfo

        mBinding = DlgSwitchGameRoleBinding.inflate(inflater,container,false)
        mBinding.lifecycleOwner = this

        initView()

        return mBinding.root
    }

    override fun onStart() {
        // The window is set to fill the screen each time the dialog starts, before super.onStart.
        val window = dialog?.window
        val attributes = window?.attributes
        attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            gravity = Gravity.CENTER
        }
        window?.attributes = attributes as WindowManager.LayoutParams
        super.onStart()
    }

    private fun updateSelectedIndex() {

        // Without a list or a current role, selectedIndex is left as it is, which is -1 on a fresh
        // instance.
        val list = roleList ?: return
        val selectedRole = roleInfo ?: return

        // An exact zone-and-id match wins; otherwise the first bare role_id match is kept. With
        // list [(zone 1, id 7), (zone 2, id 7)] and role (zone 2, id 7), index 1
        // is selected.
        for ((index, role) in list.withIndex()) {
            if (role.zone == selectedRole.zone && role.role_id == selectedRole.role_id) {
                selectedIndex = index
                break
            } else if (role.role_id == selectedRole.role_id && selectedIndex == -1) {
                selectedIndex = index
            }
        }

    }

    private val viewCache = mutableMapOf<Int, View?>()

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
    private fun clearViewCache() {
        viewCache.clear()
    }
}
