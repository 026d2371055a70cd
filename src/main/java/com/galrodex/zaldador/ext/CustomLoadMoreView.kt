/*
 * Builds the load-more footer in code rather than from a layout. getRootView stacks a progress bar
 * and three texts, all centred in one 48dp FrameLayout. The four getters find those views again by
 * the same ids, so BaseLoadMoreView can show the one that fits the load state.
 */
package com.galrodex.zaldador.ext

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R

/**
 * The footer of a list that loads more pages: loading, failed (tap to retry), complete, and the
 * end of the list, which shows its text only when showEndText.
 */
class CustomLoadMoreView(private val showEndText: Boolean) : BaseLoadMoreView() {

    override fun getRootView(parent: ViewGroup): View {
        val context = parent.context
        // Converts 48dp to pixels and truncates: at density 2.75 that is 132, and at 2.625 it is
        // 126.
        val height = (48 * context.resources.displayMetrics.density).toInt()
        val root = FrameLayout(context)
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        // Sets the id before adding the view, so holder.getView in the getters can find it.
        fun add(view: View, id: Int) {
            view.id = id
            root.addView(view, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        add(ProgressBar(context), R.id.load_more_loading_view)
        add(TextView(context).apply { setText(R.string.brvah_load_complete) }, R.id.load_more_load_complete_view)
        // With showEndText false this text stays empty, so the end state is a blank 48dp row.
        add(TextView(context).apply { if (showEndText) setText(R.string.brvah_load_end) }, R.id.load_more_load_end_view)
        add(TextView(context).apply { setText(R.string.brvah_load_failed) }, R.id.load_more_load_fail_view)
        return root
    }

    override fun getLoadingView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_loading_view)

    override fun getLoadComplete(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_complete_view)

    override fun getLoadEndView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_end_view)

    override fun getLoadFailView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_fail_view)
}
