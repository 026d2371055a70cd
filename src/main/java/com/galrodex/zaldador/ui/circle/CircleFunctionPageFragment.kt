/*
 * Shows one page of circle functions as a list. newInstance packs the list into the arguments, and
 * onViewCreated copies it into functions before initView binds the adapter, so the view must exist
 * before initView or either update method runs. A click forwards the item to a parent
 * ServerHomeFragment and clears its new-tips flag in the cache. updateRedDot and updateFunctionRed
 * set showRed on matching adapter items and refresh only those rows.
 */
package com.galrodex.zaldador.ui.circle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galrodex.zaldador.R
import com.galrodex.zaldador.databinding.FragmentCircleFunctionPageBinding
import com.galrodex.zaldador.ui.ServerHomeFragment
import com.galrodex.zaldador.ui.adapter.FunItemAdapter
import com.galrodex.zaldador.ui.circle.server.constant.FunctionItemType
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.CircleFunction

class CircleFunctionPageFragment : Fragment() {

    /**
     * Filled in onViewCreated before initView hands it to the adapter; onItemClick looks up click
     * positions in this list.
     */
    val functions: ArrayList<CircleFunction> = ArrayList()
    val mFunItemAdapter: FunItemAdapter by lazy { FunItemAdapter() }

    /**
     * Assigned in onCreateView, so initView and any caller touching the recycler view must run
     * after that or lateinit throws.
     */
    lateinit var mDataBinding: FragmentCircleFunctionPageBinding

    companion object {

        fun newInstance(list: ArrayList<CircleFunction>?): CircleFunctionPageFragment {
            val fragment = CircleFunctionPageFragment()
            val bd = Bundle()
            // A null list leaves the key out, so onViewCreated finds nothing and functions stays
            // empty.
            if (list != null) {
                bd.putSerializable("KEY_CIRCLE_FUNCTION_LIST", list)
            }
            fragment.arguments = bd
            return fragment
        }
    }

    fun initView() {
        mDataBinding.recyclerView.run {
            itemAnimator = null
            adapter = mFunItemAdapter
        }
        mFunItemAdapter.run {
            setNewInstance(functions)
            setOnItemClickListener { adapter, view, position ->
                onItemClick(adapter, view, position)
            }
        }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {

        // getOrNull drops positions outside the list, so a click at position 5 of a 3-item list
        // does nothing.
        functions.getOrNull(position)?.let { item ->
            (parentFragment as? ServerHomeFragment)?.onFunctionClick(item)

            // The cache write and full redraw happen only on the first click of a flagged item,
            // because the flag is cleared right after.
            if (item.localShouldShowNewTips) {
                CacheUtil.setHaveClickNewFunction(
                    item.function_id,
                    item.is_new_version,
                    true
                )

                item.localShouldShowNewTips = false
                mFunItemAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_circle_function_page,
            container,
            false
        )
        mDataBinding.lifecycleOwner = this
        return mDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (arguments?.getSerializable("KEY_CIRCLE_FUNCTION_LIST") as? ArrayList<CircleFunction>)?.run {
            // Clearing first keeps a recreated view from doubling the list, so two items stay two
            // rather than four.
            functions.clear()
            functions.addAll(this)
        }
        initView()
    }

    fun updateRedDot(targetType: Int?, redDotCount: Int?, redDotId: String?) {

        mFunItemAdapter.data.forEachIndexed { index, circleFunction ->
            val functionType = circleFunction.type
            // A null targetType matches nothing, and every item of the matching type is updated,
            // not just the first.
            if (targetType != null && functionType == targetType) {
                // A null count is treated as 0, so the dot is hidden.
                circleFunction.isShowRed = (redDotCount
                    ?: 0) > 0
                circleFunction.red_dot_id = redDotId
                mFunItemAdapter.notifyItemChanged(index)
            }
        }
    }

    fun updateFunctionRed(isHideTips:Boolean,showCount:Int) {
        // For example, hidden tips with a count of 3 still show the dot, and so do visible tips
        // with a count of 0.
        mFunItemAdapter.data.forEachIndexed { index, circleFunction ->
            if (circleFunction.type == FunctionItemType.TIPS.type) {
                // The red dot is hidden only when tips are hidden and the count is zero
                circleFunction.isShowRed = (isHideTips && showCount == 0).not()
                mFunItemAdapter.notifyItemChanged(index)
            }
        }
    }
}
