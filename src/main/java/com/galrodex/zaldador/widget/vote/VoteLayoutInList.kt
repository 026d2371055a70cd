package com.galrodex.zaldador.widget.vote

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.galrodex.model.bean.VoteModule

/** The vote block of a dynamic in a list: one row per vote option; a tap on a row goes to the listener. */
class VoteLayoutInList @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var clickVoteItemListener: ((View, Int) -> Unit)? = null

    init {
        orientation = VERTICAL
    }

    fun setData(voteModule: VoteModule?) {
        removeAllViews()
        voteModule?.votes?.forEachIndexed { index, vote ->
            val row = TextView(context)
            row.text = vote.toString()
            row.setOnClickListener { clickVoteItemListener?.invoke(it, index) }
            addView(row)
        }
    }

    fun setClickVoteItemListener(listener: ((View, Int) -> Unit)?) {
        clickVoteItemListener = listener
    }
}
