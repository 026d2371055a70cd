/*
 * The caller configures the dialog through its setters before showing it. Each button builds an
 * images-only PictureSelector request, sends its result to the callback or to the host under the
 * request code, and then dismisses. In onStart the window is placed by the gravity field and
 * stretched to full width.
 */
package com.galrodex.zaldador.ui.server

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.galrodex.zaldador.R
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * Picks one image from the system gallery or takes a photo. With a result callback the image goes
 * there; otherwise it comes back to the host activity's onActivityResult under the request code,
 * readable with PictureSelector.obtainSelectorList. isAvatar tells that the image becomes an
 * avatar, which the host handles.
 */
class ChoicePicOrTakePhotoDialogFragment() : DialogFragment() {
    /**
     * This code is used only when no result callback is set; its default is 0.
     */
    private var requestCode = 0
    /**
     * When this is set it takes priority over the request code for both gallery and camera.
     */
    private var resultCallback: OnResultCallbackListener<LocalMedia>? = null
    private var gravity = Gravity.BOTTOM
    var isAvatar = false
        private set

    constructor(activity: FragmentActivity, isAvatar: Boolean) : this() {
        this.isAvatar = isAvatar
    }

    fun setRequestCode(requestCode: Int) {
        this.requestCode = requestCode
    }

    fun setResultCallback(callback: OnResultCallbackListener<LocalMedia>) {
        resultCallback = callback
    }

    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.dialog_choice_pic_or_take_photo, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_album)!!.setOnClickListener {
            // This opens the system gallery for images only, with single selection.
            val gallery = PictureSelector.create(requireActivity()).openSystemGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
            val callback = resultCallback
            // With a callback the picked image goes to it; otherwise the result reaches the host
            // activity under requestCode.
            if (callback != null) gallery.forSystemResult(callback) else gallery.forSystemResultActivity(requestCode)
            // The dialog closes right after launching, so the result never comes back to this
            // fragment, only to the callback or the activity.
            dismiss()
        }
        view.findViewById<TextView>(R.id.tv_take_photo)!!.setOnClickListener {
            // The camera takes one photo, so it needs no selection mode.
            val camera = PictureSelector.create(requireActivity()).openCamera(SelectMimeType.ofImage())
            val callback = resultCallback
            if (callback != null) camera.forResult(callback) else camera.forResultActivity(requestCode)
            dismiss()
        }
        view.findViewById<TextView>(R.id.tv_cancel)!!.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Inside apply this call resolves to Window.setGravity with this fragment's gravity
            // field, which defaults to BOTTOM.
            setGravity(gravity)
            // The sheet spans the full width, and its height fits the content.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }
}
