/*
 * Shows a bottom-sheet chooser between two dynamic visibility options, public and author-only,
 * kept as the Int value of DynamicVisibility. Tapping an option row stores its value, refreshes
 * the two check icons and then notifies the listener. setVisibility updates the state and icons
 * without notifying anyone. onCreate must set the content view before initViews looks up the rows
 * and icons.
 */
package com.galrodex.zaldador.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ScreenUtils
import com.galrodex.zaldador.R
import com.galrodex.model.bean.DynamicVisibility
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class SetDynamicVisibilityDlg(context: Context) : BottomSheetDialog(context) {

    private var publicLayout: RelativeLayout? = null
    private var authorLayout: RelativeLayout? = null
    private var publicSelectIcon: ImageView? = null
    private var authorSelectIcon: ImageView? = null
    private var listener: OnVisibleListener? = null
    /**
     * Defaults to the public value until a tap or setVisibility changes it.
     */
    private var visibility: Int = DynamicVisibility.DYNAMIC_VISIBILITY_PUBLIC.value


    fun setOnVisibleListener(listener: OnVisibleListener) {
        this.listener = listener
    }

    private fun initViews() {
        publicLayout = findViewById(R.id.rl_publicly_visible)
        authorLayout = findViewById(R.id.rl_only_author_visible)
        publicSelectIcon = findViewById(R.id.iv_select_public)
        authorSelectIcon = findViewById(R.id.iv_select_author)
        // State and icons are updated before the listener hears the new value, so a listener
        // reading the dialog sees the new selection.
        publicLayout?.setOnClickListener {
            visibility = DynamicVisibility.DYNAMIC_VISIBILITY_PUBLIC.value
            refreshSelection()
            listener?.onVisibilityChanged(visibility)
        }
        authorLayout?.setOnClickListener {
            visibility = DynamicVisibility.DYNAMIC_VISIBILITY_AUTHOR.value
            refreshSelection()
            listener?.onVisibilityChanged(visibility)
        }
        refreshSelection()
    }

    /**
     * Never calls the listener. Before onCreate the icons are null, so only the stored value
     * changes; initViews then applies it to the icons through refreshSelection.
     */
    fun setVisibility(visibility: Int) {
        this.visibility = visibility
        refreshSelection()
    }

    /**
     * Each icon shows only when visibility equals its own option's value, so any other Int hides
     * both.
     */
    private fun refreshSelection() {
        publicSelectIcon?.visibility =
            if (visibility == DynamicVisibility.DYNAMIC_VISIBILITY_PUBLIC.value) View.VISIBLE else View.GONE
        authorSelectIcon?.visibility =
            if (visibility == DynamicVisibility.DYNAMIC_VISIBILITY_AUTHOR.value) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dlg_set_dynamic_visibility)
        val sheetContainer =
            window?.findViewById<FrameLayout>(
                R.id.design_bottom_sheet
            )
        sheetContainer?.setBackgroundResource(android.R.color.transparent)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The !! throws if the window has no design_bottom_sheet view; the peek height is three
        // quarters of ScreenUtils.getScreenHeight() with integer division.
        val mBehavior = BottomSheetBehavior.from(sheetContainer!!)
        mBehavior.peekHeight = ScreenUtils.getScreenHeight() * 3 / 4
        initViews()
    }

    interface OnVisibleListener {
        fun onVisibilityChanged(visibility: Int)
    }
}
