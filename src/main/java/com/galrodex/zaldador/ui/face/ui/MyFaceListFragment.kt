/*
 * Shows the user's custom emoji faces in a grid that starts with a fixed "add" tile and fills in
 * up to 300 faces loaded through the view model. Tapping the add tile asks for storage permission,
 * opens a single-image picker and rejects files over the size limit. It then uploads the chosen
 * file to cloud storage and registers the returned URL with addCustomFace. The add observer
 * appends the new face to the adapter and DodConfig and sets the changed flag. When that flag is
 * set, leaving the screen posts a refresh event on the bus.
 */
package com.galrodex.zaldador.ui.face.ui

import android.app.Activity
import android.os.Bundle
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.zaldador.utilslib.DodConfig
import com.zaldador.utilslib.bean.CustomFaceItem
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentMyFaceListBinding
import com.galrodex.zaldador.ext.dismissLoading
import com.galrodex.zaldador.ext.navigateAction
import com.galrodex.zaldador.ext.showLoading
import com.galrodex.zaldador.ext.requestStoragePermission
import com.galrodex.zaldador.ext.getMediaPath
import com.galrodex.zaldador.ui.face.adapter.MyFaceAdapter
import com.galrodex.zaldador.ui.face.vm.FaceViewModel
import com.galrodex.zaldador.util.PictureSelectorUtil
import com.galrodex.zaldador.util.qcloud.DataCallBack
import com.galrodex.zaldador.util.qcloud.QCosxmlManager
import com.galrodex.model.bean.CustomFaceEntity
import com.galrodex.model.bean.UploadImgBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.util.ZHToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.MediaUtils

/**
 * 我的表情页面
 */
class MyFaceListFragment : BaseFragment<FaceViewModel, FragmentMyFaceListBinding>() {
    companion object {
        /**
         * Tag of the placeholder tile; the item click handler compares tags against it to tell the
         * add tile from real faces.
         */
        var addTag = "add"
            private set
        fun navigateTo(activity: Activity) {
            activity.navigateAction(
                R.id.action_to_MyFaceListFragment,
                null
            )
        }
    }

    var adapter: MyFaceAdapter? = null
        private set
    private var addItem: CustomFaceItem? = null
    /**
     * Set to true only after a successful add; notifyRefresh posts an event only while it is true.
     */
    private var changed = false
    /**
     * 3 MiB, which is 3,145,728 bytes, compared with LocalMedia.size; a file of exactly this size
     * is still accepted.
     */
    val maxFileSize: Int = 1024 * 1024 * 3
    /**
     * Index 0 holds the add tile and loaded emojis follow it, so face counts subtract one from its
     * size.
     */
    private var faceItems: ArrayList<CustomFaceItem> = arrayListOf()

    /**
     * 创建数据变化的观察者
     */
    override fun createObserver() {
        super.createObserver()
        // On success the new face is stored in DodConfig and appended to the adapter; on failure
        // only the error message is shown.
        mViewModel.add.observe(this) {
            parseState(it, {
                setChanged(true)
                DodConfig.addCustomFaceItem(it)
                adapter?.addData(it)
                // The minus one keeps the add tile out of the title count.
                setCountText(faceItems.size - 1)
                ToastUtils.showShort(getString(R.string.add_success))
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        }

        // The loaded page is passed to appendEmojis, which appends it after the add tile.
        mViewModel.faceList.observe(this) {
            parseState(it, { entity ->
                appendEmojis(entity)
            }, { err ->
                ToastUtils.showShort(err.errorMsg)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.layoutTitle.findViewById<ImageView>(R.id.back_iv).setOnClickListener {
            notifyRefresh()
            navigateBack()
        }
        initAdapter()
        // The add tile is inserted before the list request is made, so loaded faces land after it
        // and it stays at position 0.
        addItem = CustomFaceItem(addTag, "")
        faceItems.add(addItem!!)
        adapter?.setData(faceItems)
        // 获取自定义表情列表
        mViewModel.getCustomFaceList("1", 300)
    }

    private fun initAdapter() {
        adapter = MyFaceAdapter(requireContext())
        mBinding.gvFace.apply {
            adapter = this@MyFaceListFragment.adapter
            onItemClickListener =
                AdapterView.OnItemClickListener { _, _, position, _ ->
                    val item: CustomFaceItem =
                        this@MyFaceListFragment.adapter!!.getItem(position) as CustomFaceItem
                    // Taps on real faces do nothing; only the add tile starts the pick-and-upload
                    // flow.
                    if (addTag == item.tag) {
                        // Caps the user at 300 faces. For example, 299 faces plus the tile gives
                        // 299 < 300, so one more add is allowed.
                        if (faceItems.size - 1 < 300) {
                            // The picker opens only inside the permission callback, and it asks
                            // for a single item.
                            requestStoragePermission {
                                PictureSelectorUtil.selectMedia(
                                    requireActivity(),
                                    1,
                                    null,
                                    object : OnResultCallbackListener<LocalMedia> {
                                        override fun onResult(list: ArrayList<LocalMedia>?) {
                                            // Only the first entry is checked because the picker
                                            // was asked for one item; an empty or null result is
                                            // ignored.
                                            if (!list.isNullOrEmpty()) {
                                                // 判断文件大小
                                                if (list[0].size > maxFileSize) {
                                                    ZHToastUtils.showToast(getString(R.string.add_face_failed_tips))
                                                } else {
                                                    uploadSelectedMedia(list)
                                                }
                                            }
                                        }

                                        override fun onCancel() {

                                        }
                                    }
                                )
                            }
                        } else {
                            ZHToastUtils.showToast(getString(R.string.add_face_max_failed_tips))
                        }
                    }
                }
        }
    }

    /**
     * Called from both the back button and onDestroy, so one visit can post the event more than
     * once.
     */
    fun notifyRefresh() {
        if (changed) {
            LiveEventBus.get<Any>("BUS_KEY_REFRESH_CUSTOM_FACE").post(true)
        }
    }

    fun setChanged(changed: Boolean) {
        this.changed = changed
    }

    /**
     * A null or non-positive count shows the plain title; a count of 5 shows "我添加的表情（5）".
     */
    private fun setCountText(count: Number?) {
        mBinding.layoutTitle.findViewById<TextView>(R.id.title_tv).text =
            if ((count ?: 0).toInt() > 0) "我添加的表情（${count ?: 0}）" else "我添加的表情"
    }

    /**
     * The title uses the server's total even when emojis is null. Only a non-null list is
     * appended, pushed to the adapter and saved to DodConfig.
     */
    private fun appendEmojis(data: CustomFaceEntity?) {
        setCountText(data?.total)
        if (data != null) {
            val emojis = data.emojis
            if (emojis != null) {
                faceItems.addAll(emojis)
                adapter?.setData(faceItems)
                DodConfig.saveCustomFaceList(emojis)
            }
        }
    }

    /**
     * 上传选择的媒体文件
     */
    private fun uploadSelectedMedia(selectList: ArrayList<LocalMedia>?) {
        if (selectList.isNullOrEmpty()) return
        showLoading(getString(R.string.add_face_loading_tips))
        val uploadBeans = ArrayList<UploadImgBean>()
        for (localMedia in selectList) {
            // A zero width or height means the picker did not record the dimensions, so they are
            // read from the image or video file. Other media types keep zero.
            if (localMedia.width == 0 || localMedia.height == 0) {
                if (PictureMimeType.isHasImage(localMedia.mimeType)) {
                    val imageSize = MediaUtils.getImageSize(localMedia.getPath())
                    localMedia.width = imageSize.width
                    localMedia.height = imageSize.height
                } else if (PictureMimeType.isHasVideo(localMedia.mimeType)) {
                    val imageSize = MediaUtils.getVideoSize(requireContext(), localMedia.path)
                    localMedia.width = imageSize.width
                    localMedia.height = imageSize.height
                }
            }
            uploadBeans.add(
                UploadImgBean(
                    localMedia.fileName,
                    localMedia.getMediaPath(), "",
                    1, localMedia.width, localMedia.height
                )
            )
        }
        // Files are uploaded under the "multipleSource/emoji/" prefix.
        val qCloudCommonUtil = QCosxmlManager("multipleSource/emoji/")
        qCloudCommonUtil.uploadFiles(
            uploadBeans,
            object : DataCallBack<java.util.ArrayList<UploadImgBean>> {
                override fun onProgress(
                    complete: Long,
                    target: Long,
                    bean: UploadImgBean?
                ) {

                }

                // Only result[0] is registered, matching the single selection. The add observer
                // then finishes the flow.
                override fun onSuccess(result: java.util.ArrayList<UploadImgBean>) {
                    // 保存到服务器
                    dismissLoading()
                    mViewModel.addCustomFace(
                        result[0].fileStorageUrl,
                        getString(R.string.add_face_loading_tips)
                    )
                }

                // An upload failure only hides the loading dialog; no message is shown.
                override fun onError(code: Int, msg: String) {
                    dismissLoading()
                }
            })
    }

    override fun onDestroy() {
        // Posts the refresh before the base class tears down the fragment.
        notifyRefresh()
        super.onDestroy()
    }

    override fun getLayoutId(): Int = R.layout.fragment_my_face_list
}
