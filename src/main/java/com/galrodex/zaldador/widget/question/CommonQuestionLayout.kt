/*
 * The common-question module of a server feed's header: the channel's common questions, three to a
 * card, in a horizontal row of cards, and a "more" link to the full list (CommonQuestion.url).
 */
package com.galrodex.zaldador.widget.question

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.model.bean.CommonQuestion
import com.galrodex.model.bean.Question
import com.galrodex.zaldador.R

class CommonQuestionLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private var clickQuestionListener: ((Question) -> Unit)? = null
    private var clickMoreListener: ((String?) -> Unit)? = null
    private var moreUrl: String? = null
    private val pages = ArrayList<List<Question>>()
    private val adapter = CommonQuestionAdapter(pages) { clickQuestionListener?.invoke(it) }
    val tvMore = TextView(context)

    init {
        orientation = VERTICAL
        addView(LinearLayout(context).apply {
            addView(TextView(context).apply { setText(R.string.common_question_title) },
                LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(tvMore.apply {
                setText(R.string.common_question_more)
                gravity = Gravity.END
                setOnClickListener { clickMoreListener?.invoke(moreUrl) }
            })
        })
        addView(RecyclerView(context).also {
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = adapter
        })
    }

    fun setClickQuestionListener(listener: (Question) -> Unit) {
        clickQuestionListener = listener
    }

    fun setClickMoreListener(listener: (String?) -> Unit) {
        clickMoreListener = listener
    }

    /** The questions three to a card; the "more" link only when the module names a url. */
    fun setData(question: CommonQuestion) {
        moreUrl = question.url
        tvMore.visibility = if (question.url.isNullOrBlank()) GONE else VISIBLE
        pages.clear()
        question.questions?.chunked(3)?.let { pages.addAll(it) }
        adapter.notifyDataSetChanged()
    }
}
