/*
 * Binds each item, which is a list of Question, to the CommonQuestionCard inside
 * item_common_question and hands over the shared click callback.
 */
package com.galrodex.zaldador.widget.question

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.Question

/**
 * Common Question Adapter
 */
class CommonQuestionAdapter(
    data: ArrayList<List<Question>>,
    private val clickListener: ((Question) -> Unit)?
) :
    BaseQuickAdapter<List<Question>, BaseViewHolder>(
        R.layout.item_common_question, data
    ) {
    override fun convert(holder: BaseViewHolder, item: List<Question>) {
        val questionCard = holder.getView<CommonQuestionCard>(R.id.item_question_card)
        questionCard.clickQuestionListener = clickListener
        // The list is copied into an ArrayList to match bindQuestions. Passing true for last
        // always gives the card its 5dp vertical padding.
        questionCard.bindQuestions(ArrayList(item), true)
    }
}
