/*
 * Displays up to three question titles in a card and reports taps on them. Every constructor
 * chains to the three-argument one, which inflates the layout into this view and caches the card
 * root and the three text views. bindQuestions hides the card for a null or empty list. Otherwise
 * it shows the card, sets its vertical padding and fills each slot by index. clickQuestionListener
 * is read only when a title is tapped, so it may be set before or after binding.
 */
package com.galrodex.zaldador.widget.question

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.galrodex.zaldador.R
import com.galrodex.model.bean.Question
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.mvvm.util.ZHScreenUtils

/**
 * Common Question Card
 */
class CommonQuestionCard : LinearLayout {
    /**
     * A null value makes taps on the titles do nothing.
     */
    var clickQuestionListener: ((Question) -> Unit)? = null
    lateinit var llQuestionCardRoot: LinearLayout
    lateinit var view: View
    lateinit var tvQuestionFirst: TextView
    lateinit var tvQuestionSecond: TextView
    lateinit var tvQuestionThird: TextView

    /**
     * The chain makes initViews run exactly once, whichever constructor inflation or code uses.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews(context)
    }

    /**
     * 初始化视图
     * @param context Context
     */
    private fun initViews(context: Context) {
        val inflater = LayoutInflater.from(context)
        // Because attachToRoot is true, the layout becomes a child of this card, and the returned
        // view is the card itself.
        view = inflater.inflate(R.layout.widget_common_question_card, this, true)
        llQuestionCardRoot = view.findViewById(R.id.ll_question_card_root)
        tvQuestionFirst = view.findViewById(R.id.tv_question_first)
        tvQuestionSecond = view.findViewById(R.id.tv_question_second)
        tvQuestionThird = view.findViewById(R.id.tv_question_third)
    }

    /**
     * bind questions view
     * @param questions List<Question>
     */
    fun bindQuestions(
        questions: ArrayList<Question>?,
        last: Boolean = false
    ) {
        if (questions.isNullOrEmpty()) {
            // 隐藏问题面板
            llQuestionCardRoot.gone()
        } else {
            // 显示问题面板
            llQuestionCardRoot.visible()
            // Left and right padding are kept. For example, one question with last false gets 20dp
            // top and bottom, while two questions, or last set to true, get 5dp.
            if (!last && questions.size <= 1) {
                llQuestionCardRoot.setPadding(
                    llQuestionCardRoot.paddingLeft,
                    ZHScreenUtils.dp2px(20.0f),
                    llQuestionCardRoot.paddingRight,
                    ZHScreenUtils.dp2px(20.0f)
                )
            } else {
                llQuestionCardRoot.setPadding(
                    llQuestionCardRoot.paddingLeft,
                    ZHScreenUtils.dp2px(5.0f),
                    llQuestionCardRoot.paddingRight,
                    ZHScreenUtils.dp2px(5.0f)
                )
            }
            // The elvis branch runs only when that index is missing, because the let block always
            // yields Unit. A list of two hides the third slot, and items past index 2 are never
            // shown.
            questions.getOrNull(0)?.let {
                tvQuestionFirst.text = it.title
                tvQuestionFirst.visible()
                // The click lambda captures this question, so each rebind replaces the question
                // that the slot reports.
                tvQuestionFirst.setOnClickListener { _ -> clickQuestionListener?.invoke(it) }
            } ?: tvQuestionFirst.gone()
            questions.getOrNull(1)?.let {
                tvQuestionSecond.text = it.title
                tvQuestionSecond.visible()
                tvQuestionSecond.setOnClickListener { _ -> clickQuestionListener?.invoke(it) }
            } ?: tvQuestionSecond.gone()
            questions.getOrNull(2)?.let {
                tvQuestionThird.text = it.title
                tvQuestionThird.visible()
                tvQuestionThird.setOnClickListener { _ -> clickQuestionListener?.invoke(it) }
            } ?: tvQuestionThird.gone()
        }
    }
}
