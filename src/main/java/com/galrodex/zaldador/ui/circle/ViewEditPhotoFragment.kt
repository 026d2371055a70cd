/*
 * Shows a full-screen, swipeable preview of a list of photo URLs and lets the user delete them one
 * at a time. start navigates here with the URL list and the starting index in a bundle. initData
 * copies them into photoUrls and currentIndex, builds the pager, shows the indicator, then jumps
 * to the index. Each delete removes the URL from photoUrls, rebuilds the pages and posts the
 * removed position on the BUS_DELETE_PHOTO_INDEX event; once the list is empty the screen closes.
 */
package com.galrodex.zaldador.ui.circle

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentViewEditPhotoBinding
import com.galrodex.zaldador.ext.loadImageWithFallback
import com.galrodex.zaldador.ext.navigateAction
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.view.invisible
import com.galrodex.mvvm.ext.view.visible
import com.draggable.library.core.photoview.PhotoView
import com.jeremyliao.liveeventbus.LiveEventBus

class ViewEditPhotoFragment : BaseFragment<BaseViewModel, FragmentViewEditPhotoBinding>() {

    /**
     * Zero-based index of the shown page, set first from the arguments and then by onPageSelected;
     * the indicator text is built from it.
     */
    private var currentIndex = 0

    private val tagPrefix = "PreviewPhoto_"

    /**
     * The fragment's own list, filled by addAll in initData, so deletions never change the list
     * that was passed to start.
     */
    private var photoUrls = arrayListOf<String>()

    companion object {
        fun start(
            activity: Activity,
            urlList: ArrayList<String>,
            index: Int
        ) {
            // These keys must match the ones initData reads; the index is not checked against the
            // list size here.
            activity.navigateAction(
                R.id.action_global_to_view_edit_photo,
                bundleOf(
                    "KEY_PREVIEW_PHOTO_URL_LIST" to urlList,
                    "KEY_PREVIEW_PHOTO_DEFAULT_INDEX" to index,
                )
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_view_edit_photo
    }

    private fun initViewPager() {
        mDatabind.viewPager.adapter = object : PagerAdapter() {
            override fun getCount(): Int {
                // Read live from photoUrls, so the page count follows deletions once
                // notifyDataSetChanged is called.
                return photoUrls.size
            }

            override fun isViewFromObject(view: View, `object`: Any): Boolean {
                // Each page's key object is the PhotoView itself, as returned by instantiateItem.
                return view == `object`
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as View)
            }

            override fun instantiateItem(container: ViewGroup, position: Int): PhotoView {
                val photoView = PhotoView(requireContext())
                container.addView(
                    photoView,
                    FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                )
                // getOrNull leaves the view blank instead of throwing when the position is past
                // the end of the list.
                photoUrls.getOrNull(position)?.let {
                    loadImageWithFallback(it, photoView)
                }
                // Tapping a photo toggles the title bar
                photoView.setOnClickListener {
                    if (mDatabind.flTitle.visibility == View.VISIBLE)
                        mDatabind.flTitle.invisible()
                    else
                        mDatabind.flTitle.visible()
                }
                // Tags each page with its position, e.g. PreviewPhoto_2 for the third photo.
                photoView.tag = tagPrefix + position
                return photoView
            }

            override fun getItemPosition(`object`: Any): Int {
                // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page, so
                // after a delete each remaining page reloads the URL now at its position instead
                // of keeping an old image.
                return POSITION_NONE
            }

        }
        mDatabind.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                currentIndex = position
                updatePageIndicator(currentIndex)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    private fun updatePageIndicator(index: Int) {
        // Shows a one-based position over the current count: index 1 with three photos gives 2/3.
        mDatabind.tvIndicator.text = (index + 1).toString() + "/" + photoUrls.size
    }

    override fun bindListeners() {
        mDatabind.ivBack.setOnClickListener { navigateBack() }
        mDatabind.ivDelete.setOnClickListener {
            // Uses the pager's current item rather than currentIndex, so the photo actually on
            // screen is the one removed.
            val deletePosition = mDatabind.viewPager.currentItem
            if (deletePosition < photoUrls.size) {
                photoUrls.removeAt(deletePosition)
                mDatabind.viewPager.adapter?.notifyDataSetChanged()
                updatePageIndicator(currentIndex)
                if (deletePosition >= 0) {
                    // Posted after the local list has changed, so subscribers receive the index of
                    // the photo that was removed.
                    LiveEventBus.get<Int>("BUS_DELETE_PHOTO_INDEX").post(deletePosition)
                }
            }
            // Checked even when nothing was removed, so an empty list always closes the screen on
            // a delete tap.
            if (photoUrls.isEmpty()) {
                navigateBack()
            }
        }
    }


    override fun setupTitleBar() {
        fitStatusBar(mDatabind.flTitle)
    }

    override fun initData(bundle: Bundle?) {
        (arguments?.getSerializable("KEY_PREVIEW_PHOTO_URL_LIST") as? ArrayList<String>)?.let {
            photoUrls.clear()
            photoUrls.addAll(it)
        }
        // Missing arguments or a missing key fall back to the first photo.
        currentIndex = arguments?.getInt("KEY_PREVIEW_PHOTO_DEFAULT_INDEX", 0) ?: 0
        initViewPager()
        updatePageIndicator(currentIndex)
        // Must run after initViewPager has set the adapter; before that the pager has no pages to
        // select.
        mDatabind.viewPager.setCurrentItem(currentIndex)
    }
}
