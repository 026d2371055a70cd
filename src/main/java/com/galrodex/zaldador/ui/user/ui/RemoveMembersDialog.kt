/*
 * Bottom-sheet dialog for confirming member removal, with a checkbox that reveals an extra text
 * field. onClick toggles isChecked along with the checkbox icon and the cons area, or dismisses,
 * or hands the state and text to onConfirm. The TextWatcher keeps tvEditSize showing the field's
 * length.
 */
package com.galrodex.zaldador.ui.user.ui

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View

import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding

import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseBottomSheetDialog
import com.galrodex.zaldador.databinding.FragmentRemoveMembersBinding

class RemoveMembersDialog(context: Context): BaseBottomSheetDialog(context),
    View.OnClickListener, TextWatcher {

    /**
     * Set in createBinding, so it must run before initView reads it.
     */
    lateinit var mBinding: FragmentRemoveMembersBinding

    /**
     * If this is null, confirming only dismisses the dialog.
     */
    var onConfirm: ((checkBox: Boolean, context: String) -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater): ViewDataBinding =
        FragmentRemoveMembersBinding.inflate(inflater).also { mBinding = it }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.ivCheckBox.setOnClickListener(this)
        mBinding.txtCancel.setOnClickListener(this)
        mBinding.txtSure.setOnClickListener(this)
        mBinding.etRemoveContext.addTextChangedListener(this)
    }

    /**
     * Starts false, so the first tap switches to the checked icon and shows cons.
     */
    private var isChecked: Boolean = false

    override fun onClick(v: View?) {
         when {
             v?.id == R.id.ivCheckBox -> {
                     if (isChecked) {
                         mBinding.ivCheckBox.setImageResource(R.drawable.ic_checkbox_normal)
                         mBinding.cons.isVisible = false
                     } else {
                         mBinding.ivCheckBox.setImageResource(R.drawable.ic_checkbox_cheked)
                         mBinding.cons.isVisible = true
                     }
                 // Flipped after the branch, so the branch acts on the old state.
                 isChecked = !isChecked
             }
             v?.id == R.id.txtCancel -> dismiss()
             v?.id == R.id.txtSure -> {
                 // When unchecked, "" is sent even if the field holds text.
                 val context = if (isChecked) mBinding.etRemoveContext.text.toString() else ""
                 onConfirm?.invoke(isChecked, context)
                 // Dismiss follows the callback, so onConfirm runs while the dialog is still open.
                 dismiss()
             }
         }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        s?.let {
            // Counts characters, so typing "abc" shows "3".
            mBinding.tvEditSize.text = it.length.toString()
        }
    }
}
