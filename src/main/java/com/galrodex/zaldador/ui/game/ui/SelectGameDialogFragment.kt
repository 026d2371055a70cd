/*
 * Shows a bottom sheet that lists games from GameViewModel and passes the chosen game back through
 * gameSelectListener. initView sizes and expands the sheet, attaches the adapter and observer, and
 * then requests the list. A successful load fills the adapter. A failed load shows the error and
 * closes the sheet. Tapping a row with status 0 reports that game and dismisses the sheet, while
 * any other status only shows a "developing" toast and leaves the sheet open.
 */
package com.galrodex.zaldador.ui.game.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseBottomSheetDialogFragment
import com.galrodex.zaldador.databinding.FragmentSelectGamelBinding
import com.galrodex.zaldador.ui.game.adapter.SelectGameAdapter
import com.galrodex.zaldador.ui.game.vm.GameViewModel
import com.galrodex.model.bean.GameBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.util.ZHToastUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class SelectGameDialogFragment : BaseBottomSheetDialogFragment() {
    companion object {
        fun newInstance(): SelectGameDialogFragment {
            return SelectGameDialogFragment()
        }
    }
    /**
     * Called only for a tapped game whose status is 0, right before dismiss. If it is null, such a
     * tap just closes the sheet.
     */
    var gameSelectListener: ((game: GameBean) -> Unit)? = null

    lateinit var mBinding: FragmentSelectGamelBinding

    private val views = mutableMapOf<Int, View>()

    private val mSelectGameAdapter: SelectGameAdapter by lazy { SelectGameAdapter() }

    /**
     * The ViewModel is scoped to this fragment, so it lives and dies with the dialog. The lazy
     * delegate creates it on first use in initObserver.
     */
    private val mGameViewModel: GameViewModel by lazy { ViewModelProvider(this)[GameViewModel::class.java] }

    private fun initObserver() {
        mGameViewModel.gameListState.observe(this) {
            parseState(it, { state ->
                mSelectGameAdapter.setList(state.game_list)
            }, { error ->
                ZHToastUtils.showMessage(error.errorMessage)
                // Any failed load closes the sheet, so the user never sees an empty list after an
                // error.
                dismiss()
            })
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        mBinding = FragmentSelectGamelBinding.inflate(inflater, container, false)
        return mBinding
    }

    override fun initView(bundle: Bundle?) {
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // Worked example: if ScreenUtils.getScreenHeight() returns 2000, this height is (2000 * 0.7).toInt()
            // = 1400; the fraction is truncated, not rounded.
            val height = (ScreenUtils.getScreenHeight() * 0.7).toInt() // 设置为屏幕高度的 70%
            // With STATE_EXPANDED and skipCollapsed, the sheet opens fully expanded. Dragging it
            // down hides it instead of stopping at the peek height.
            setPeekHeight(height)
            setState(BottomSheetBehavior.STATE_EXPANDED)
            setSkipCollapsed(true)
        }

        mBinding.closeButton.setOnClickListener {
            dismiss()
        }

        mBinding.gameList.adapter = mSelectGameAdapter
        mBinding.gameList.layoutManager = LinearLayoutManager(requireContext())

        initObserver()

        mGameViewModel.requestGameList()

        mSelectGameAdapter.setOnItemClickListener { _, _, position ->
            val game = mSelectGameAdapter.data.getOrNull(position)
            game?.let {
                if (it.status == 0) {
                    gameSelectListener?.invoke(game)
                    dismiss()
                } else {
                    ZHToastUtils.showToast(R.string.bind_developing_stay_tuned)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    fun clearViews() {
        views.clear()
    }

}
