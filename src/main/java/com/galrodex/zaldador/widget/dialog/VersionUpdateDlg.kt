/*
 * Shows a version update prompt and hides its cancel button when the update is forced. The force
 * flag is passed in the fragment arguments, while the title, content and listener come through
 * setters and are held in fields. Those setters must therefore be called before initView runs for
 * their values to appear. Neither button dismisses the dialog; each one only notifies the
 * listener, which is left to close it.
 */
package com.galrodex.zaldador.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galrodex.zaldador.R
import com.galrodex.mvvm.ext.view.visibleOrGone
import com.galrodex.mvvm.im.BaseDialogFragment

class VersionUpdateDlg : BaseDialogFragment() {
    override val layoutId: Int
        get() = R.layout.dlg_version_update
    private var cancelButton: TextView? = null
    private var updateButton: TextView? = null
    private var titleView: TextView? = null
    private var contentView: TextView? = null
    private var clickListener: VersionUpdateClickListener? = null
    private var forceUpdate = false
    private var content: String? = null
    private var title: String? = null

    companion object{
        fun newInstance(isForce: Boolean) : VersionUpdateDlg {
            val fragment = VersionUpdateDlg()
            val args = Bundle()
            args.putBoolean("FORCE_UPDATE", isForce)
            fragment.arguments = args
            return fragment
        }

    }

    interface VersionUpdateClickListener {
        fun onCancel()
        fun onUpdate()   //更新
    }

    override fun initView(view: View?) {
        // When the arguments are missing, the update counts as optional and the cancel button
        // stays visible.
        forceUpdate = arguments?.getBoolean("FORCE_UPDATE")?:false
        cancelButton = view?.findViewById(R.id.tv_cancel)
        updateButton = view?.findViewById(R.id.tv_update)
        titleView = view?.findViewById(R.id.tv_title)
        contentView = view?.findViewById(R.id.tv_version_content)
        // A null title falls back to have_new_version. Content stays null, and so shows empty, if
        // setContent was never called.
        titleView?.text =  title?:getString(R.string.have_new_version)
        contentView?.text = content
        // Cancel is shown only when the update is optional.
        cancelButton?.visibleOrGone(!forceUpdate)
        cancelButton?.setOnClickListener {
            clickListener?.onCancel()
        }
        updateButton?.setOnClickListener {
            clickListener?.onUpdate()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setWindowAnimations(0)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    fun setContent(str: String?) {
        // A null value is stored as an empty string.
        this.content = str?:""
    }

    fun setTitle(str: String?) {
        // A null title is stored as is, and initView shows the default string in its place.
        this.title = str
    }

    fun setClickListener(listener: VersionUpdateClickListener) {
        this.clickListener = listener
    }
}
