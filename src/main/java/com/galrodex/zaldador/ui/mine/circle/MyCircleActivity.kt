/*
 * Shows the user's own posts screen. initView styles the title bar and makes the back arrow close
 * the screen. initData attaches a MyDynamicFragment to the fl_dynamic container, and that fragment
 * loads and shows the posts. Views are looked up through a small cache keyed by resource id, and a
 * page-view event is tracked each time the screen resumes.
 */
package com.galrodex.zaldador.ui.mine.circle

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.IdRes
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityMyCircleBinding
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.mvvm.base.viewmodel.BaseViewModel

/**
 * 我的圈子
 */
class MyCircleActivity: BaseActivity<BaseViewModel, ActivityMyCircleBinding>() {

    /**
     * Holds views already found by findCachedView, keyed by resource id. Only non-null results are
     * stored, so an id with no view is searched again on every call.
     */
    private val viewCache = mutableMapOf<Int, View>()

    companion object {
        // Starts the screen with an explicit intent that carries no extras.
        fun start(context: Context) {
            context.startActivity(Intent(context, MyCircleActivity::class.java))
        }
    }

    inner class ClickHandler {

    }

    override fun getLayoutId() = R.layout.activity_my_circle

    override fun initView() {
        findCachedView<RelativeLayout>(R.id.rl_title_bar)!!.setBackgroundResource(R.color.bg_third)
        findCachedView<MediumTv>(R.id.tv_title_name)!!.setText(R.string.my_dynamic)
        findCachedView<ImageView>(R.id.iv_title_back)!!.setOnClickListener {
            onBackClick(it)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.setClick(ClickHandler())
        // On restore, the fragment manager recreates the fragment that was added before. Adding
        // another one here would put a second copy in the container.
        if (savedInstanceState != null) return
        val myDynamicFragment = MyDynamicFragment()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.fl_dynamic, myDynamicFragment)
        transaction.show(myDynamicFragment).commit()
    }

    /**
     * Returns the cached view for id, or searches the activity's layout and caches the result.
     * Returns null when the layout has no view with that id.
     */
    fun <T : View> findCachedView(@IdRes id: Int): T? {
        var cacheView = viewCache[id]

        if (cacheView == null) {
            cacheView = findViewById(id)

            if (cacheView != null) {
                viewCache[id] = cacheView
            }
        }

        return cacheView as? T
    }

    override fun onResume() {
        super.onResume()
        // Tracking here rather than in onCreate counts every return to the screen as another view,
        // for example coming back from a post's detail page.
        ThinkingDataUtils.trackMyCirclePageView()
    }
}
