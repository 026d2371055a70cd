/*
 * Instances are built through newInstance, which stores the group id in the fragment arguments so
 * it is kept when the fragment is recreated. onViewCreated attaches the channel adapter to the
 * list, observes the ServerViewModel's viewableChannelsResult for the view's lifetime, and then
 * requests the channels. A success replaces the adapter's list, and a failure shows the error
 * message as a short toast.
 */
package com.galrodex.zaldador.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.server.ServerViewModel
import com.galrodex.zaldador.ui.server.identityGroup.edit.ViewableChannelAdapter
import com.galrodex.mvvm.ext.parseState
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet listing the channels an identity group can see; it loads them by the group id
 * it is made with.
 */
class IdentityGroupViewableChannelDlg : BottomSheetDialogFragment() {
    companion object {
        private const val groupIdKey = "KEY_GROUP_ID"

        fun newInstance(groupId: String): IdentityGroupViewableChannelDlg {
            return IdentityGroupViewableChannelDlg().apply {
                arguments = Bundle().apply { putString(groupIdKey, groupId) }
            }
        }
    }

    private val adapter = ViewableChannelAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_identity_group_viewable_channel, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.rv_channel).run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@IdentityGroupViewableChannelDlg.adapter
        }
        // The view model is scoped to this fragment, so it and its result live only as long as the
        // dialog.
        val viewModel = ViewModelProvider(this)[ServerViewModel::class.java]
        viewModel.viewableChannelsResult.observe(viewLifecycleOwner) { state ->
            parseState(state, { adapter.setList(it.channels) }, { ToastUtils.showShort(it.errorMsg) })
        }
        // The request is made after the observer is attached; a missing group id sends no request,
        // and the list stays empty.
        arguments?.getString(groupIdKey)?.let { viewModel.getViewableChannels(it) }
    }
}
