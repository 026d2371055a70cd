package com.galrodex.zaldador.widget.dialog

import android.content.Context
import android.os.Bundle
import com.galrodex.zaldador.R

/**
 * Edits a channel's brief intro (at most 200 characters, as on the intro page). A confirmed text
 * that differs from the current intro goes to the listener; dismissing is the listener's.
 */
class SetChannelBriefIntroDlg(context: Context, private val overview: String?) :
    CommonEditDlg(context, 200, overview) {

    fun setOnEditChannelBriefIntroListener(listener: OnEditChannelBriefIntroListener) {
        setOnEditListener(object : OnEditListener {
            override fun onEdit(content: String, inputTooLong: Boolean) {
                if (content != (overview ?: "")) listener.onBriefIntroChanged(content)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(R.string.edit_group_chat_overview)
    }

    interface OnEditChannelBriefIntroListener {
        fun onBriefIntroChanged(channelBriefIntro: String)
    }
}
