package com.galrodex.zaldador.widget.dialog

import com.galrodex.zaldador.ui.server.CommonDialogWithTwoBottonFragment

/**
 * The two-button dialog (title, content, cancel and confirm) under the names its callers use.
 * As in CommonDialogWithTwoBottonFragment, set everything before show, and the click handlers
 * dismiss the dialog themselves.
 */
class CommonButtonDlg : CommonDialogWithTwoBottonFragment() {

    fun setTitleText(title: String) = setTitle(title)

    fun setContentText(content: String) = setContent(content)

    fun setConfirmText(text: String) = setSureText(text)

    fun setConfirmButton(text: String, onClick: () -> Unit) {
        setSureText(text)
        setOnConfirm(onClick)
    }

    fun setOnConfirm(onClick: () -> Unit) = setSureCallBack { onClick() }

    fun setOnConfirmClick(onClick: () -> Unit) = setOnConfirm(onClick)

    fun setOnConfirmListener(onClick: () -> Unit) = setOnConfirm(onClick)

    fun setConfirmListener(onClick: () -> Unit) = setOnConfirm(onClick)

    fun setOnCancel(onClick: () -> Unit) = setCancelCallBack { onClick() }

    fun setOnCancelClick(onClick: () -> Unit) = setOnCancel(onClick)

    fun setOnCancelListener(onClick: () -> Unit) = setOnCancel(onClick)

    fun setCancelListener(onClick: () -> Unit) = setOnCancel(onClick)
}
