/*
 * Pages through a fixed list of prebuilt views, each view serving as its own page key. A view is
 * attached to the container when its page is created and detached when the page is destroyed.
 */
package com.galrodex.zaldador.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

class PhotoViewAdapter(context: Context, viewList: List<View>) : PagerAdapter() {
    private val mViewList: List<View>

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes every notifyDataSetChanged call destroy and recreate all pages.
        return POSITION_NONE
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun getCount(): Int {
        return if (mViewList.isNotEmpty()) mViewList.size else 0
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // A view can only have one parent, so destroyItem must remove a view before the same
        // position is created again.
        container.addView(mViewList[position])
        return mViewList[position]
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    init {
        mViewList = viewList
    }
}
