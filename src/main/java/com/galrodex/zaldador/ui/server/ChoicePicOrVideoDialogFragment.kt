/*
 * A host sets a CallBackListener and, if it wants, a gravity, and then shows the dialog. The
 * picture and video buttons call the listener with null data and close, while cancel only closes.
 * If no listener is set, every button just closes the dialog.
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
import com.galrodex.zaldador.R

/**
 * Asks whether to add pictures or a video to a post; the choice goes to the listener and the
 * dialog closes.
 */
class ChoicePicOrVideoDialogFragment : DialogFragment() {
    /**
     * This stays null until setCallBackListener is called, and then the choice buttons only
     * dismiss.
     */
    private var listener: CallBackListener? = null
    private var gravity = Gravity.BOTTOM

    fun setCallBackListener(listener: CallBackListener) {
        this.listener = listener
    }

    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.dialog_choice_pic_or_video, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_picture)!!.setOnClickListener {
            // The data passed is always null here, so the listener itself decides what to open.
            listener?.onSelectPicture(null)
            dismiss()
        }
        view.findViewById<TextView>(R.id.tv_video)!!.setOnClickListener {
            listener?.onSelectVideo(null)
            dismiss()
        }
        view.findViewById<TextView>(R.id.tv_cancel)!!.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // This resolves to Window.setGravity with the gravity field, which is bottom unless
            // setGravity was called before showing.
            setGravity(gravity)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * A page overrides one name of each pair: onSelectPicture goes on to onPicture and
     * onSelectVideo to onVideo unless overridden.
     */
    interface CallBackListener {
        /**
         * The defaults end in empty bodies, so a listener that overrides neither name of a pair
         * ignores that choice.
         */
        fun onSelectPicture(data: Any?) = onPicture(data)

        fun onSelectVideo(data: Any?) = onVideo(data)

        fun onPicture(any: Any?) {}

        fun onVideo(any: Any?) {}
    }
}
