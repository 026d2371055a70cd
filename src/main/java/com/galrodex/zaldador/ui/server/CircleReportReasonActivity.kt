/*
 * Shows a list of report reasons for a target identified by an id and a type, both read from the
 * launching intent. The RecyclerView adapter is created before the view model's report-type state
 * is observed, so each successful result fills the list. A failed result shows its error message
 * as a toast. Tapping a reason opens the description screen with the target, the reason's type id
 * and text, and a conversation id.
 */
package com.galrodex.zaldador.ui.server

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityCircleReportReasonBinding
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.model.bean.ReportTypeBean
import com.galrodex.model.bean.ReportTypeItem
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.state.ResultState

class CircleReportReasonActivity : BaseActivity<CircleViewModel, ActivityCircleReportReasonBinding>() {
    /**
     * Holds only views that were found; a null lookup is never stored, so a missing id is searched
     * again on each call.
     */
    val viewCache: MutableMap<Int, View?> = mutableMapOf()

    var objectId: String = "0"
    var objectType: String = ""

    /**
     * 获取缓存View
     */
    fun findViewByIdCached(_id: Int): View? {
        return viewCache.get(_id) ?:
        findViewById<View?>(_id)?.also {
            viewCache.put(_id, it)
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_circle_report_reason
    }

    override fun initView() {
        (findViewByIdCached(R.id.iv_title_back) as ImageView).setOnClickListener { onBackClick(it) }
        (findViewByIdCached(R.id.tv_title_name) as MediumTv).setText(R.string.report_des)
        (findViewByIdCached(R.id.tv_title_operate) as TextView).setVisibility(View.GONE)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // getStringExtra gives null for an absent key, and toString on that null yields the text
        // "null", so these fields are never null.
        objectId = intent.getStringExtra(objectIdKey).toString()
        objectType = intent.getStringExtra(objectTypeKey).toString()

        binding.setViewModel(viewModel)
        binding.setClickHandler(ClickHandler())

        // The adapter has to exist before the observer below can deliver a list, since showReasons
        // skips setting the list when the adapter is null.
        initRecyclerView()

        viewModel.getReportTypeState().observe(this) { onResultState(it) }

        viewModel.loadReportTypes()
    }

    private var reportReasonAdapter: ReportReasonAdapter? = null

    private fun initRecyclerView() {
        (findViewByIdCached(R.id.rv_reason_list) as RecyclerView).let {
            it.layoutManager = LinearLayoutManager(this@CircleReportReasonActivity)
            reportReasonAdapter = ReportReasonAdapter()
            it.adapter = reportReasonAdapter
            reportReasonAdapter!!.setOnItemClickListener { adapter, view, position ->
                onReasonItemClick(adapter, view, position)
            }
        }
    }

    private fun showReasons(list: List<ReportTypeItem>?) {
        list?.let {
            // A null or empty result leaves whatever the adapter already shows in place rather
            // than clearing it.
            if (it.isNotEmpty()) {
                reportReasonAdapter?.setList(it)
            }
        }
    }

    private fun onReasonItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // getItemOrNull gives null for a position outside the data, and the safe cast drops any
        // other item type, so such taps do nothing.
        val item = adapter.getItemOrNull(position) as? ReportTypeItem
        item?.let {
            CircleReportDesActivity.start(this,
                objectId,
                objectType,
                it.type_id,it.describe, intent.getStringExtra(conversationIdKey))
        }
    }

    private fun onBackClick(view: View) {
        // Uses a fresh ClickHandler; it holds no state, so this only finishes the activity.
        ClickHandler().goBack()
    }

    private fun onResultState(state: ResultState<ReportTypeBean>) {
        // The first lambda handles a successful state and the second an error.
        parseState(state, {
            showReasons(it.list)
        }, {
            ToastUtils.showShort(it.errorMsg)
        })
    }

    inner class ClickHandler {
        fun goBack() {
            this@CircleReportReasonActivity.finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Close together with the description screen when it returns this result code
        if (requestCode == 10041 && resultCode == 10042) {
            finish()
        }
    }

    companion object {
        var objectIdKey: String = "OBJECT_ID"
        var objectTypeKey: String = "OBJECT_TYPE"
        private var conversationIdKey: String = "KEY_CONVERSATION_ID"

        /**
         * The conversation id is stored under the description screen's key, and cid defaults to an
         * empty string when omitted.
         */
        fun startActivity(context: Context, objectId: String, objectType: String, cid: String?="") {
            context.startActivity(
                Intent(context, CircleReportReasonActivity::class.java)
                    .putExtra(objectIdKey, objectId)
                    .putExtra(objectTypeKey, objectType)
                    .putExtra(CircleReportDesActivity.conversationIdKey, cid)
            )
        }
    }
}
