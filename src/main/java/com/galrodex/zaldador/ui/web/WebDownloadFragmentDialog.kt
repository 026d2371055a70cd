/*
 * Shows a bottom sheet that asks whether to open a web download link. newInstance stores the url
 * in the arguments, and initView reads it back. initView then puts the url's file name into the
 * tips text, wires the download button to an ACTION_VIEW intent for the url, and wires the cancel
 * button to dismiss. show and dismiss are guarded against fragment state problems.
 */
package com.galrodex.zaldador.ui.web

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseBottomSheetDialogFragment
import com.galrodex.zaldador.databinding.DialogWebDownloadBinding
import java.io.File
import java.net.URL

class WebDownloadFragmentDialog: BaseBottomSheetDialogFragment() {
    companion object {
        fun newInstance(url: String): WebDownloadFragmentDialog {
            val fragment = WebDownloadFragmentDialog()
            val bundle = Bundle()
            bundle.putString("KEY_WEB_URL", url)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun dismiss() {
        // Dismissing after the manager has saved its state would throw, so in that case the dialog
        // is left open instead.
        if (fragmentManager?.isStateSaved == true) {
            return
        }
        super.dismiss()
    }

    lateinit var binding: DialogWebDownloadBinding
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding {
        binding = DialogWebDownloadBinding.inflate(inflater, parent, false)
        return binding
    }
    var url: String? = ""
    override fun initView(savedInstanceState: Bundle?) {
        url = arguments?.getString("KEY_WEB_URL") ?: ""
        // Falls back to the whole url when no file name can be parsed
        var name = url
        kotlin.runCatching {
            File(URL(url).path).name.takeIf { it.isNotEmpty() }?.let { name = it }
        }
        binding.tvTips.text = getString(R.string.web_download_tips, name)
        binding.tvDownload.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            dismiss()
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Any exception from the base show is caught and dropped, so a failed show leaves the
        // dialog unshown without telling the caller.
        runCatching {
            super.show(manager, tag)
        }
    }
}
