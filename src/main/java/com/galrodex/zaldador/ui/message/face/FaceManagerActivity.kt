/*
 * Shows the sticker list in a grid and lets the user delete several stickers at once. initData
 * loads the list through FaceViewModel, and observeLiveData rebuilds the grid from each result.
 * The observers and ClickHandler share items, checkedItems and the add entry. The operate button
 * toggles the adapter's select mode, taking the add entry out of items or putting it back. Delete
 * gathers the checked items, asks for confirmation, and then sends their ids to the view model.
 */
package com.galrodex.zaldador.ui.message.face

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityFaceManagerBinding
import com.galrodex.zaldador.ui.server.CommonDialogWithTwoBottonFragment
import com.galrodex.zaldador.util.DodScreenUtil
import com.galrodex.zaldador.widget.GridViewForScrollView
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.model.bean.FaceItemBean
import com.galrodex.mvvm.ext.parseState

class FaceManagerActivity : BaseActivity<FaceViewModel, ActivityFaceManagerBinding>() {
    /**
     * Created in initAdapter, so the observers and click handlers reach it through safe calls.
     */
    var adapter: FaceManagerAdapter? = null
    /**
     * Backing list for the grid: the add entry comes first when select mode is off, followed by
     * the loaded stickers.
     */
    val items = ArrayList<FaceItemBean>()
    /**
     * Filled by onDeleteClick; after a successful delete the deleteState observer removes exactly
     * these from items and then empties the list.
     */
    val checkedItems = ArrayList<FaceItemBean>()
    /**
     * Later read with !!, so initData must set it before the first load result or the first
     * operate click uses it.
     */
    var addButtonBean: FaceItemBean? = null

    companion object {}

    override fun getLayoutId(): Int = R.layout.activity_face_manager

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.setClickHandler(ClickHandler())
        initAdapter()
    }

    override fun initData() {
        // Built before loadFavoriteStickers is called, so the load observer can always insert it.
        addButtonBean = FaceItemBean("", "", 0)
        addButtonBean!!.type = 1
        loadFavoriteStickers()
    }

    fun loadFavoriteStickers() {
        mViewModel.loadFavoriteStickers()
    }

    fun initAdapter() {
        adapter = FaceManagerAdapter(this)
        adapter!!.setCallBack(object : FaceManagerAdapter.CallBack {})
        val gvImg = findViewById<GridViewForScrollView>(R.id.gv_img_list)
        gvImg.adapter = adapter

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun observeLiveData() {
        mViewModel.favoriteStickers.observe(this) { state ->
            parseState(state, { data ->
                items.clear()
                // Outside select mode the add entry goes first, ahead of the loaded stickers.
                if (adapter?.isSelectMode() != true) items.add(addButtonBean!!)
                // When the sticker list is null, the title is left unchanged and items holds at
                // most the add entry.
                data.stickers?.let {
                    val tvTitle = findViewById<MediumTv>(R.id.tv_title)
                    // The count covers only the loaded stickers; for example, 12 stickers give the
                    // face string followed by "(12)".
                    tvTitle.text = "${getString(R.string.txt_face)}(${it.size})"
                    items.addAll(it)
                }
                adapter?.setItems(items)
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        }
        mViewModel.reloadState.observe(this, Observer {
            parseState(it, {
                loadFavoriteStickers()
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        })
        mViewModel.deleteState.observe(this, Observer {
            parseState(it, {
                // Removes by the checkedItems collected at the delete click rather than by
                // reloading from the server.
                items.removeAll(checkedItems)
                adapter?.notifyDataSetChanged()
                checkedItems.clear()
                val tvTitle = findViewById<MediumTv>(R.id.tv_title)
                // The title now counts whatever remains in items after removal.
                tvTitle.text = "${getString(R.string.txt_face)}(${items.size})"
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        })
    }

    inner class ClickHandler {
        fun onOperateClick() {
            adapter?.let {
                // Put the add entry back at index 0, the same place the load observer gives it.
                if (it.isSelectMode()) {//退出多选，恢复添加按钮
                    findViewById<TextView>(R.id.tv_operate).text = getString(R.string.clear_up)
                    items.add(0, addButtonBean!!)
                    it.setSelectMode(false)
                    findViewById<TextView>(R.id.tv_delete).visibility = View.GONE
                } else {//开启多选文件模式
                    findViewById<TextView>(R.id.tv_operate).text = getString(R.string.finish_end)
                    // While selecting, items holds only stickers.
                    items.remove(addButtonBean!!)
                    it.setSelectMode(true)
                    findViewById<TextView>(R.id.tv_delete).visibility = View.VISIBLE
                }
            }
        }

        fun onDeleteClick() {
            checkedItems.clear()
            var ids = ""
            for (item in items) {
                if (item.isCheck) {
                    checkedItems.add(item)
                    // Each id is put in front with a comma after it, so checked ids 5 then 9 give
                    // "9,5,". The sure callback trims this to "9,5".
                    ids = "${item.id},$ids"
                }
            }
            // An empty ids means nothing was checked, so no dialog is shown.
            if (TextUtils.isEmpty(ids)) {
                ToastUtils.showShort(getString(R.string.txt_please_choice_delete_face))
            } else {
                val noticeDlg = CommonDialogWithTwoBottonFragment()
                noticeDlg.apply {
                    setContent(this@FaceManagerActivity.getString(R.string.txt_delete_face_is_not_reset))
                    setHideTitle(true)
                    setCancelText(this@FaceManagerActivity.getString(R.string.app_cancel))
                    setSureText(this@FaceManagerActivity.getString(R.string.app_sure))
                    // The dialog takes three quarters of the screen width; for example, 1080 px
                    // gives 810 px.
                    setDialogWidth(3 * DodScreenUtil.getScreenWidth(this@FaceManagerActivity) / 4)
                    setCancelCallBack {
                        noticeDlg.dismiss()
                    }
                    setSureCallBack {
                        // drop the trailing comma of the id list
                        val trimmedIds = ids.substring(0, ids.lastIndexOf(","))

                        // The local list changes only once deleteState reports success.
                        mViewModel.deleteFavoriteStickers(trimmedIds)
                        noticeDlg.dismiss()
                    }

                    show(supportFragmentManager, "noticeDlg")
                }
            }

        }

        fun onBackClick() {
            finish()
        }
    }

}
