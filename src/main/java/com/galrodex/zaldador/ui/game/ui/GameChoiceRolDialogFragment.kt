/*
 * Shows a bottom sheet of roles. newInstance puts the platform info, the server id and the bound
 * role id into the arguments. onViewCreated lists the info's role_list and preselects the role
 * whose role_id matches. Tapping a row moves the highlight. The confirm button passes the
 * highlighted role to roleSelectedListener and closes, or toasts when none is highlighted. The
 * bind-method link closes and passes bindMethodListener a GameBean that carries only the server
 * id. The listeners live in fields, not in the arguments.
 */
package com.galrodex.zaldador.ui.game.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.model.bean.BasePlatformInfo
import com.galrodex.model.bean.GameBean
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.game.adapter.GameRoleAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Picks one of the user's roles in a server's game (the roles of BasePlatformInfo, the bound one
 * first selected) and hands on its platform, role id and area id; or leads to the server's other
 * bind methods.
 */
class GameChoiceRolDialogFragment : BottomSheetDialogFragment() {
    private val roleAdapter = GameRoleAdapter()
    private var roleSelectedListener: ((Int, String, String) -> Unit)? = null
    private var bindMethodListener: ((GameBean?) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_choice_rol, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when the argument is missing or is not a BasePlatformInfo; the list is then empty.
        val roles = (requireArguments().getSerializable(KEY_PLATFORM_INFO) as? BasePlatformInfo)?.role_list
        roleAdapter.setList(roles)
        // The selection is set after setList, which resets it. No match, a null role id or no
        // roles all give -1. For example, with roles a and b and role id "b", position 1 is
        // selected.
        roleAdapter.setSelectedPosition(roles?.indexOfFirst { it.role_id == requireArguments().getString(KEY_ROLE_ID) } ?: -1)
        view.findViewById<RecyclerView>(R.id.rlv_role).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = roleAdapter
        }
        roleAdapter.setOnItemClickListener { _, _, position ->
            val last = roleAdapter.getSelectedPosition()
            roleAdapter.setSelectedPosition(position)
            roleAdapter.notifyItemChanged(last)
            roleAdapter.notifyItemChanged(position)
        }
        view.findViewById<View>(R.id.txt_bind_method).setOnClickListener {
            // The sheet closes before the listener runs.
            dismiss()
            bindMethodListener?.invoke(GameBean(server_id = requireArguments().getString(KEY_SERVER_ID)))
        }
        view.findViewById<View>(R.id.txt_sure).setOnClickListener {
            val role = roleAdapter.getSelectedRole()
            if (role == null) {
                ToastUtils.showShort(getString(R.string.there_are_no_roles_in_this_service))
            } else {
                // A null platform is sent as 0. The area id falls back to zone and then to "".
                roleSelectedListener?.invoke(role.platform ?: 0, role.role_id, role.area_id ?: role.zone ?: "")
                dismiss()
            }
        }
    }

    /** Called with the picked role's platform, role id and area id. */
    fun setRoleSelectedListener(listener: (Int, String, String) -> Unit): GameChoiceRolDialogFragment {
        roleSelectedListener = listener
        return this
    }

    /**
     * Sets the same listener field as setRoleSelectedListener, but returns nothing.
     */
    fun setOnBindGameListener(listener: (Int, String, String) -> Unit) {
        roleSelectedListener = listener
    }

    fun setOnBindMethodListener(listener: (GameBean?) -> Unit) {
        bindMethodListener = listener
    }

    companion object {
        private const val KEY_PLATFORM_INFO = "KEY_PLATFORM_INFO"
        private const val KEY_SERVER_ID = "KEY_SERVER_ID"
        private const val KEY_ROLE_ID = "KEY_ROLE_ID"

        /**
         * The server id and the role id may be null; a null role id means no role starts selected.
         */
        fun newInstance(info: BasePlatformInfo, serverId: String?, roleId: String? = null) =
            GameChoiceRolDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_PLATFORM_INFO, info)
                    putString(KEY_SERVER_ID, serverId)
                    putString(KEY_ROLE_ID, roleId)
                }
            }
    }
}
