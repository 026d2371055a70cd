/*
 * Card that displays one wiki search hit: a title, a block name, an image and an optional tag. The
 * constructor calls initView, which inflates the layout and looks up the child views. bindData
 * then fills those views from a WikiItem and marks the search keyword in the title and content
 * text.
 */
package com.galrodex.zaldador.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.highlightKeyword
import com.galrodex.zaldador.ext.loadImageWithFallback
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.model.bean.WikiItem
import com.google.android.material.imageview.ShapeableImageView

class WikiSearchResultCard : LinearLayout {
    /**
     * Root of the inflated layout, which is attached to this card; the findViewById lookups in
     * initView search under it.
     */
    lateinit var view: View
    private lateinit var tvTitle: MediumTv
    private lateinit var tvTag: MediumTv
    private lateinit var tvContent: TextView
    private lateinit var sivIcon: ShapeableImageView

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        initView(context, attrs)
    }
    fun bindData(data: WikiItem, keyword: String?){
        tvTitle.text = data.title
        tvContent.text = data.block_name
        loadImageWithFallback(data.image, sivIcon)
        // Runs after the text is set, since highlightKeyword is given only the keyword and so
        // works on what the view already shows.
        tvTitle.highlightKeyword(keyword)
        tvContent.highlightKeyword(keyword)
        // A null, empty or whitespace-only sub_title hides the tag with GONE so it takes no space.
        // Both branches set visibility, so binding the same card twice never keeps the previous
        // tag state.
        if(data.sub_title.isNullOrBlank()){
            tvTag.visibility = View.GONE
        }else{
            tvTag.text = data.sub_title
            tvTag.visibility = View.VISIBLE
        }
    }
    fun initView(context: Context, attrs: AttributeSet?) {
        view = LayoutInflater.from(context).inflate(R.layout.layout_wiki_search_result_card, this, true)
        tvTitle = view.findViewById(R.id.tv_title)
        tvTag = view.findViewById(R.id.tv_tag)
        tvContent = view.findViewById(R.id.tv_content)
        sivIcon = view.findViewById(R.id.siv_icon)
    }
}
