/*
 * Screen shown when the user belongs to no server, letting them type a visit code and search for a
 * server to join. The search field drives the UI: its text toggles the join icon, its focus
 * toggles the hint, and a tap focuses it after a short delay. The ClickHandler sends the code to
 * CircleViewModel.searchCircle, and createObserver turns that result into either a join dialog or
 * an error toast.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentNoServerDefaultBinding
import com.galrodex.zaldador.ui.server.CircleAppViewModel
import com.galrodex.zaldador.ui.server.CircleViewModel
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.zaldador.widget.dialog.JoinServerDialogFragment
import com.galrodex.model.bean.SearchCircleBean
import com.galrodex.mvvm.ext.parseState
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 没有服务的时候加入服务的Fragment
 */
class NoServerDefaultFragment :
    BaseFragment<CircleViewModel, FragmentNoServerDefaultBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.apply {
            clickHandler = ClickHandler()
        }
        val circleAppViewModel =
            ViewModelProvider(requireActivity()).get(CircleAppViewModel::class.java)

        // The join icon shows only while the trimmed text is non-empty, so typing "  " keeps it
        // hidden.
        requireView().findViewById<EditText>(R.id.et_search)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    requireView().findViewById<ImageView>(R.id.iv_join).visibility =
                        if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.et_search).text.trim())
                        ) View.GONE else View.VISIBLE
                }
            })
        // The hint overlay is hidden while the field has focus and shown again once focus leaves.
        requireView().findViewById<EditText>(R.id.et_search)
            .setOnFocusChangeListener { view: View?, focus: Boolean ->
                requireView().findViewById<TextView>(R.id.tv_search_hint).visibility =
                    if (focus) View.GONE else View.VISIBLE
            }
        // On finger lift it posts false on the bus key, then focuses the field and opens the
        // keyboard 64 ms later; returning false lets the EditText still handle the touch itself.
        requireView().findViewById<EditText>(R.id.et_search)
            .setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                    if (event?.action == MotionEvent.ACTION_UP) {
                        LiveEventBus.get<Boolean>("BUS_KEY_TAB_SHOW_LOGIC").post(false)
                        requireView().findViewById<EditText>(R.id.et_search)
                            .postDelayed(
                                {
                                    requireView().findViewById<EditText>(R.id.et_search)
                                        .apply {
                                            isFocusable = true
                                            requestFocus()
                                            KeyboardUtils.showSoftInput(this)
                                        }
                                }, 64
                            )
                    }
                    return false
                }
            })
        ThinkingDataUtils.trackNoServerPageView()
    }

    override fun createObserver() {
        mViewModel.apply {
            // Observed with viewLifecycleOwner, so results stop arriving once the view is
            // destroyed.
            searchCircleResult.observe(viewLifecycleOwner) {
                parseState(
                    it,
                    {
                        // A found server opens the join dialog.
                        showJoinDialog(it)
                    },
                    {
                        // A failed search shows the error message from the state.
                        ToastUtils.showShort(it.errorMsg)
                    }
                )
            }
        }
    }

    /**
     * 设置内容区域View的可见性
     */
    fun setContentVisibility(visibility: Int) {
        // The safe calls make this a no-op while the fragment has no view.
        view?.findViewById<LinearLayout>(R.id.ll_content_layout)?.visibility = visibility
    }

    /**
     * 展示搜索到的服务信息，加入服务
     */
    private fun showJoinDialog(searchCircleBean: SearchCircleBean) {
        val fragment = JoinServerDialogFragment(searchCircleBean)
        // Clearing the field after joining also hides the join icon through the text watcher.
        fragment.onJoinCallback = {
            requireView().findViewById<EditText>(R.id.et_search).setText(null)
        }
        fragment.onDismissCallback = {
        }
        fragment.show(childFragmentManager, "joinServer")
    }

    /**
     * Bound into the layout's data binding in initView.
     */
    inner class ClickHandler {

        fun showComingSoon() {
            ToastUtils.showShort(getString(R.string.stay_tuned_for_features))
        }

        fun joinByVisitCode() {
            // The click is tracked before validation, so empty attempts are counted too.
            ThinkingDataUtils.trackJoinServerClick(1)
            // Whitespace-only input counts as empty, matching the trim check in the text watcher.
            if (requireView().findViewById<EditText>(R.id.et_search).text.toString().isBlank()) {
                ToastUtils.showShort(getString(R.string.txt_please_input_visit_code))
            } else {
                KeyboardUtils.hideSoftInput(requireView().findViewById<EditText>(R.id.et_search))
                // The text is sent as typed, without trimming, and null is passed as the second
                // argument.
                mViewModel.searchCircle(
                    requireView().findViewById<EditText>(R.id.et_search).text.toString(),
                    null
                )
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_no_server_default
    }
}
