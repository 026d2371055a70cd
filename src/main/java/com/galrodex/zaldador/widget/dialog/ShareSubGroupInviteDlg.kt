/*
 * Shows an invite card for a sub group. newInstance stores the bean in the fragment arguments, and
 * initView reads it back, fills in the cover and name, and wires two buttons. The left button only
 * closes the dialog. The right one passes the bean's invite link to the listener set through
 * setClickListener and then closes the dialog. The listener is held only in a field, so the caller
 * has to set it; if none is set, the right button just dismisses.
 */
package com.galrodex.zaldador.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImageWithFallback
import com.galrodex.model.bean.ShareSubGroupBean
import com.galrodex.mvvm.im.BaseDialogFragment
import com.google.android.material.imageview.ShapeableImageView

class ShareSubGroupInviteDlg : BaseDialogFragment() {
    override val layoutId: Int
        get() = R.layout.dlg_share_sub_group_invite
    private var coverImage: ShapeableImageView? = null
    private var nameText: TextView?= null
    private var leftButton: TextView? = null
    private var rightButton: TextView? = null
    private var shareBean: ShareSubGroupBean? = null
    private var clickListener: DlgClickListener? = null

    companion object {
        /**
         * Creates a dialog that shows the given sub group invite.
         */
        fun newInstance(shareBean: ShareSubGroupBean): ShareSubGroupInviteDlg {
            val fragment = ShareSubGroupInviteDlg()
            val args = Bundle()
            // This key must match the one initView reads back.
            args.putSerializable("KEY_DATA", shareBean)
            fragment.arguments = args
            return fragment
        }
    }

    interface DlgClickListener {
        fun onInviteLinkClick(link: String?)
    }

    override fun initView(view: View?) {
        // If the argument is missing or is another type, shareBean is null, and every later use of
        // it is null-safe.
        shareBean = arguments?.getSerializable("KEY_DATA") as? ShareSubGroupBean
        coverImage = view?.findViewById(R.id.siv_cover)
        nameText = view?.findViewById(R.id.tv_name)
        leftButton = view?.findViewById(R.id.tv_left)
        rightButton = view?.findViewById(R.id.tv_right)
        loadImageWithFallback(shareBean?.avatar, coverImage)
        // The member count falls back to 0 when absent, so a bean named Alpha with no count shows
        // Alpha（0人）.
        nameText?.text = "${shareBean?.name}（${shareBean?.member_count?:0}人）"
        leftButton?.setOnClickListener {
            dismiss()
        }
        rightButton?.setOnClickListener {
            // The link is passed on as it is, possibly null, before the dialog is dismissed.
            clickListener?.onInviteLinkClick(shareBean?.subGroupInviteLink)
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Sets the window animation style to resource id 0 before the base class builds the view;
        // the safe calls cover the case where there is no dialog yet.
        dialog?.window?.setWindowAnimations(0)
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    fun setClickListener(listener: DlgClickListener) {
        this.clickListener = listener
    }
}
