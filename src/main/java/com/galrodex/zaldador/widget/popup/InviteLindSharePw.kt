/*
 * Handles taps in a link-sharing popup. The four share options call ToastUtils.showShort with
 * R.string.developing and then dismiss the popup. The copy option puts mLink on the clipboard as
 * plain text, calls ToastUtils.showShort, and then dismisses the popup.
 */
package com.galrodex.zaldador.widget.popup

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.PopupWindow
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R

class InviteLindSharePw : PopupWindow(), View.OnClickListener {
    // 分享链接
    lateinit var mLink: String
    /**
     * Callers must assign both lateinit fields before tv_copy is tapped, because reading either
     * one unset throws UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context

    override fun onClick(v: View) {
        when (v.id) {
            R.id.root_view -> dismiss()
            R.id.tv_wechat -> {
                // wechat
                ToastUtils.showShort(R.string.developing)
                dismiss()
            }
            R.id.tv_wechat_friend -> {
                // wechat friend
                ToastUtils.showShort(R.string.developing)
                dismiss()
            }
            R.id.tv_qq -> {
                // QQ
                ToastUtils.showShort(R.string.developing)
                dismiss()
            }
            R.id.tv_qzone -> {
                // QQ Zone
                ToastUtils.showShort(R.string.developing)
                dismiss()
            }
            R.id.tv_copy -> {
                // copy link
                val clipboard: ClipboardManager =
                    mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip: ClipData = ClipData.newPlainText("Label", mLink)
                // setPrimaryClip replaces whatever clip is already on the system clipboard.
                clipboard.setPrimaryClip(clip)
                ToastUtils.showShort("复制成功，赶紧去邀请好友加入吧~")
                dismiss()
            }
        }
    }
}
