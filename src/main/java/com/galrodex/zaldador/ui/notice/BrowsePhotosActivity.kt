/*
 * Shows photos full screen. It takes a list of image URLs and a starting index from the intent,
 * builds one zoomable PhotoView per URL and loads each with Glide. The views are paged in a
 * ViewPager that opens at the given index. Tapping any photo closes the screen, and the
 * page-change listener's callbacks do nothing.
 */
package com.galrodex.zaldador.ui.notice

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityBrowsePhotosBinding
import com.galrodex.zaldador.ui.adapter.PhotoViewAdapter
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.github.chrisbanes.photoview.PhotoView

class BrowsePhotosActivity : BaseActivity<BaseViewModel, ActivityBrowsePhotosBinding>() {
    companion object {
        const val EXTRA_PHOTOS = "PHOTOS"
        const val EXTRA_INIT_POSITION = "INIT_POSITION"
    }
    private var photoAdapter:PhotoViewAdapter? = null
    private var initPosition: Int = 0
    /**
     * Holds one view per entry of photoUrls, in the same order, so page index equals URL index.
     */
    private var photoViews:ArrayList<View> = arrayListOf()
    private var photoUrls:List<String> = arrayListOf()

    override fun initView(savedInstanceState: Bundle?) {
        // The photos extra is required. If it is missing, the !! throws a NullPointerException and
        // the screen crashes while opening.
        photoUrls = intent.getStringArrayListExtra(EXTRA_PHOTOS)!!
        // Falls back to 0, the first photo, when no starting index is given.
        initPosition = intent.getIntExtra(EXTRA_INIT_POSITION, 0)
        loadPhotos(photoUrls)
        findViewById<ViewPager>(R.id.vp_photo).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    private fun loadPhotos(photoUrls: List<String>) {
        // Cleared first so that calling this again rebuilds the pages instead of appending
        // duplicates.
        photoViews.clear()
        photoUrls.indices.forEach { index ->
            val photoView = PhotoView(this)
            photoView.setOnClickListener {
                onBackClick(it)
            }
            // Glide.with(this) ties each load to the activity's lifecycle.
            Glide.with(this).load(photoUrls[index]).into(photoView)
            photoViews.add(photoView)
        }
        photoAdapter = PhotoViewAdapter(this, photoViews)
        findViewById<ViewPager>(R.id.vp_photo).adapter = photoAdapter
        // Called after the adapter is set, since the pager can only move to a page once it has
        // pages.
        findViewById<ViewPager>(R.id.vp_photo).setCurrentItem(initPosition)
    }

    fun onBackClick(view: View) {
        finish()
    }

    override fun getLayoutId(): Int = R.layout.activity_browse_photos
}
