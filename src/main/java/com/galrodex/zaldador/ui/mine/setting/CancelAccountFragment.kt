/*
 * Lets the user close their account from a settings page. The cancel button opens a two-choice
 * confirmation dialog, and only its confirm action calls the view model's cancelAccount. The
 * outcome comes back through resultState(), which createObserver must be watching. Success
 * leads to logout, and failure passes the error message to ToastUtils. initView also sets the page
 * entity and records one page view.
 */
package com.galrodex.zaldador.ui.mine.setting

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.ActivityCancelAccountBinding
import com.galrodex.zaldador.ext.logout
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.widget.dialog.CommonButtonDlg
import com.galrodex.mvvm.ext.parseState

/**
 * detail：注销账户
 */
class CancelAccountFragment:BaseFragment<SettingViewModel, ActivityCancelAccountBinding>() {

    override fun getLayoutId() = R.layout.activity_cancel_account

    override fun createObserver() {
        // The fragment is the lifecycle owner, so results are handled only while the fragment is
        // active.
        mViewModel.resultState().observe(this) { resultState ->
            parseState(resultState, {
                // Logout is reached only through a successful request result, never directly from
                // the dialog.
                logout(requireContext())
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleBar.findViewById<View>(R.id.iv_title_back).setOnClickListener {
            navigateBack()
        }
        mBinding.cancelAccountButton.setOnClickListener {
            val dialog = CommonButtonDlg().apply {
                setTitleText(this@CancelAccountFragment.getString(R.string.cancel_account))
                setContentText(this@CancelAccountFragment.getString(R.string.cancel_account_dlg_content))
                setCancelText(this@CancelAccountFragment.getString(R.string.give_up))
                setConfirmText(this@CancelAccountFragment.getString(R.string.confirm_cancel_account))
                setOnCancelClick { dismiss() }
                // The dialog is dismissed right after the request starts and does not wait for the
                // result, which arrives later through resultState().
                setOnConfirmClick {
                    mViewModel.cancelAccount()
                    dismiss()
                }
            }
            dialog.show(childFragmentManager, "cancelAccountDialog")
        }

        setPageEntity(
            ConversionEntityUtils.createPageEntity(
                EventPageProperties.cancelAccountPageKey,
                EventPageProperties.cancelAccountPageName
            )
        )
        // The first argument is deliberately passed as an empty string.
        trackViewScreen("", EventPageProperties.cancelAccountPageKey, EventPageProperties.cancelAccountPageName)
    }
}
