package com.galrodex.zaldador.widget.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.galrodex.zaldador.R
import com.galrodex.model.bean.UserMore

/**
 * The "more" menu of a private chat: one row per entry; a tap goes to the listener, which
 * dismisses.
 */
class ChatUserMorePw(context: Context, items: List<UserMore>) : PopupWindow(
    LinearLayout(context), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
) {
    private var listener: CallBackListener? = null

    init {
        val list = contentView as LinearLayout
        list.orientation = LinearLayout.VERTICAL
        list.setBackgroundResource(R.drawable.dialog_bg)
        val padding = ConvertUtils.dp2px(12f)
        items.forEach { item ->
            list.addView(TextView(context).apply {
                text = item.title
                setTextColor(context.getColor(R.color.txt_main))
                setPadding(padding * 2, padding, padding * 2, padding)
                setOnClickListener { listener?.onItemClick(item) }
            })
        }
        isOutsideTouchable = true
    }

    fun setCallBackListener(listener: CallBackListener) {
        this.listener = listener
    }

    /** Shows the menu below the anchor, aligned to its right edge. */
    fun showAtView(anchor: View) {
        showAsDropDown(anchor, 0, 0, Gravity.END)
    }

    interface CallBackListener {
        fun onItemClick(bean: UserMore)
    }
}
