/*
 * Compound view that shows a message entrance icon, an unread-count badge and a selection tag. The
 * first two constructors chain into the three-argument one, which calls initView, so the lateinit
 * views are bound before any setter can run. setMessageCount updates the badge text, its
 * visibility and the icon together. setSelect stores the flag, and refreshTag redraws the tag from
 * that flag.
 */
package com.galrodex.zaldador.widget.leftPanel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.galrodex.zaldador.R

class MessageEntrance : RelativeLayout {
    private lateinit var view: View

    private lateinit var tagIv: ImageView

    private lateinit var entranceIv: ImageView

    private lateinit var msgCountTv: TextView

    /**
     * Selection state that refreshTag reads; it changes only through setSelect.
     */
    private var selected = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    constructor(context: Context, set: AttributeSet?, defStyleAttr: Int) : super(context, set, defStyleAttr) {
        initView(context, set)
    }

    fun initView(context: Context, set: AttributeSet?) {
        // With attachToRoot true, inflate returns this layout itself, so view refers to this view.
        view = LayoutInflater.from(context).inflate(R.layout.layout_message_entrance, this, true)
        tagIv = view.findViewById(R.id.iv_tag)
        entranceIv = view.findViewById(R.id.iv_entrance)
        msgCountTv = view.findViewById(R.id.tv_msg_count)
    }

    fun refreshTag() {
        if (selected) {
            tagIv.setImageResource(R.drawable.icon_circle_select_tag)
        } else {
            tagIv.setImageDrawable(null)
        }
    }

    /**
     * For example, 150 shows "99+" with the numbered icon, while 0 sets the text to "0" but hides
     * it and shows the plain icon.
     */
    fun setMessageCount(count: Int) {
        msgCountTv.text = if (count > 99) "99+" else count.toString()
        msgCountTv.visibility = if (count > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        entranceIv.setImageResource(if (count > 0) {
            R.drawable.ic_msg_entrance_has_num
        } else {
            R.drawable.ic_msg_entrance
        })
    }

    /**
     * Storing the flag before refreshTag runs means the tag always reflects the new value.
     */
    fun setSelect(bool: Boolean) {
        selected = bool
        refreshTag()
    }
}
