/*
 * Collects a report's free-text description and up to six media attachments, then submits them
 * through the view model. start packs the reported object's id, type, type id, reason and
 * conversation id into the intent, and initParam reads them back. initData seeds imgList with a
 * type-0 placeholder that opens the picker when tapped. Picked media become type-1 entries,
 * rebuilt from selectedMedia on each picker result, and grid deletions shrink both lists. On
 * submit the type-1 entries are uploaded first and their storage URLs go to submitReport; a
 * successful report result sets result code 10042 and closes the page.
 */
package com.galrodex.zaldador.ui.server

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityCircleReportDesBinding
import com.galrodex.zaldador.ext.dismissLoading
import com.galrodex.zaldador.ext.getMediaPath
import com.galrodex.zaldador.ext.showLoading
import com.galrodex.zaldador.util.PictureSelectorUtil
import com.galrodex.zaldador.util.qcloud.DataCallBack
import com.galrodex.zaldador.util.qcloud.QCosxmlManager
import com.galrodex.zaldador.widget.GridViewForScrollView
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.model.bean.UploadImgBean
import com.galrodex.mvvm.ext.parseState
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.MediaUtils

class CircleReportDesActivity : BaseActivity<CircleViewModel, ActivityCircleReportDesBinding>() {

    /**
     * Last picker result, passed back to the picker on the next tap. Deleting a grid item removes
     * its entry here by media path, so this list and imgList stay in step.
     */
    private var selectedMedia: ArrayList<LocalMedia>? = null
    private var typeId = 0

    /**
     * Placeholder entry created in initData. It is appended to imgList only while fewer than
     * maxImgCount media are chosen.
     */
    private var addImgBean: UploadImgBean? = null
    private var imgAdapter: ReportImgAdapter? = null
    private var objectId: String = "0"
    private var reason: String = ""
    private var objectType: String = ""
    private var conversationId: String? = ""
    /**
     * Backing list for the grid: type-1 entries are chosen media and the type-0 entry is the add
     * button.
     */
    private val imgList = ArrayList<UploadImgBean>()

    /**
     * Passed to the picker as its limit, and also the size at which buildImgList stops appending
     * the placeholder.
     */
    private var maxImgCount = 6

    override fun getLayoutId(): Int {
        return R.layout.activity_circle_report_des
    }

    companion object {
        var objectIdKey = "OBJECT_ID"
        var objectTypeKey = "OBJECT_TYPE"
        var typeIdKey = "TYPE_ID"
        var reasonKey = "KEY_REASON"
        var conversationIdKey = "KEY_CONVERSATION_ID"

        fun start(
            context: Activity,
            object_id: String,
            object_type: String,
            typeId: Int,
            reason: String,
            conversationId: String?,
        ) {
            val intent =
                Intent(context, CircleReportDesActivity::class.java).putExtra(objectIdKey, object_id)
                    .putExtra(objectTypeKey, object_type).putExtra(typeIdKey, typeId)
                    .putExtra(reasonKey, reason).putExtra(conversationIdKey, conversationId)
            // Launched for a result with request code 10041; a successful report answers with
            // result code 10042.
            context.startActivityForResult(intent, 10041)
        }
    }

    inner class ClickHandler {
        /** 结束页面 */
        fun finishPage() {
            this@CircleReportDesActivity.finish()
        }

        /** 提交 */
        fun submit() {
            // With no media the list holds only the placeholder (size 1), so a larger size means
            // at least one picked item. A full list of six has no placeholder but still passes.
            if (imgList.size > 1) {
                showLoading("")
                val imgSources = ArrayList<UploadImgBean>()
                // Filtering on type 1 keeps the placeholder out of the upload.
                imgList.forEach {
                    if (it.type == 1) {
                        imgSources.add(it)
                    }
                }
                val qCosxmlManager = QCosxmlManager("multipleSource/report/")
                qCosxmlManager.uploadFiles(imgSources,
                    object : DataCallBack<ArrayList<UploadImgBean>> {
                        override fun onSuccess(data: ArrayList<UploadImgBean>) {
                            dismissLoading()
                            // The array is sized by the upload result and filled by index from
                            // imgSources' fileStorageUrl values. For example, two uploads give a
                            // two-slot array in imgSources order.
                            val strings = arrayOfNulls<String>(data.size)
                            imgSources.forEachIndexed { index, uploadImgBean ->
                                strings[index] = uploadImgBean.fileStorageUrl
                            }
                            // The description is read when the upload finishes, so text typed
                            // while the upload runs is included.
                            viewModel.submitReport(
                                objectId,
                                objectType,
                                typeId,
                                strings,
                                findViewById<EditText>(R.id.et_des).text.toString(),
                                conversationId
                            )
                        }

                        // On upload failure the loading dialog closes and no report is sent.
                        override fun onError(errCode: Int, msg: String) {
                            dismissLoading()
                        }
                    })
            } else {
                // Without media the report goes out at once, with null for the images and no
                // loading dialog.
                viewModel.submitReport(
                    objectId,
                    objectType,
                    typeId,
                    null,
                    findViewById<EditText>(R.id.et_des).text.toString(),
                    conversationId
                )
            }
        }
    }

    /**
     * Rebuilds imgList from selectedMedia: one type-1 entry per item, then the placeholder if room
     * remains. A null or empty selection leaves imgList and the grid as they were.
     */
    private fun buildImgList() {
        if (selectedMedia != null && selectedMedia!!.isNotEmpty()) {
            imgList.clear()
            selectedMedia!!.forEach { localMedia ->
                run {
                    val realImgW = localMedia.width
                    val realImgH = localMedia.height
                    // A zero width or height is filled by probing the file: image size for image
                    // MIME types, video size for video. Any other type keeps its zero dimensions.
                    if (realImgW == 0 || realImgH == 0) {
                        if (PictureMimeType.isHasImage(localMedia.mimeType)) {
                            val imageExtraInfo =
                                MediaUtils.getImageSize(localMedia.path)
                            localMedia.setWidth(imageExtraInfo.width)
                            localMedia.setHeight(imageExtraInfo.height)
                        } else if (PictureMimeType.isHasVideo(localMedia.mimeType)) {
                            val videoExtraInfo =
                                MediaUtils.getVideoSize(this, localMedia.path)
                            localMedia.setWidth(videoExtraInfo.width)
                            localMedia.setHeight(videoExtraInfo.height)
                        }
                    }
                    imgList.add(
                        UploadImgBean(
                            localMedia.fileName,
                            localMedia.getMediaPath(),
                            "",
                            1,
                            localMedia.width,
                            localMedia.height
                        )
                    )
                }
            }
            // Set before the placeholder is appended, so the counter shows only picked items.
            findViewById<TextView>(R.id.tv_add_img_num).text =
                String.format(getString(R.string.report_img_format), imgList.size)
            // For example, four picked items give five entries including the add button, while six
            // give exactly six with no add button.
            if (imgList.size < maxImgCount) {
                addImgBean?.let { imgList.add(it) }
            }
            imgAdapter?.updateData(imgList)
        }

    }


    /**
     * The title bar's back and submit buttons go through fresh ClickHandler instances. These hold
     * no state and act on the activity's fields.
     */
    override fun initView() {
        findViewById<ImageView>(R.id.iv_title_back).setOnClickListener {
            ClickHandler().finishPage()
        }
        findViewById<MediumTv>(R.id.tv_title_name).setText(R.string.report_des)
        findViewById<TextView>(R.id.tv_title_operate).setText(R.string.submit)
        findViewById<TextView>(R.id.tv_title_operate).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_title_operate).setOnClickListener {
            ClickHandler().submit()
        }
    }

    override fun initParam(bundle: Bundle?) {
        // A missing string extra becomes the text "null" through toString, while conversationId
        // keeps a real null.
        objectId = intent.getStringExtra(objectIdKey).toString()
        typeId = intent.getIntExtra(typeIdKey, 0)
        reason = intent.getStringExtra(reasonKey).toString()
        objectType = intent.getStringExtra(objectTypeKey).toString()
        conversationId = intent.getStringExtra(conversationIdKey)
        binding.setViewModel(viewModel)
        binding.setClickHandler(ClickHandler())
        // Builds the grid adapter and its listeners. initData only pushes the placeholder into the
        // grid if imgAdapter already exists, since it uses a safe call.
        initAdapter()
    }

    override fun initData() {
        findViewById<TextView>(R.id.tv_des_title).text =
            String.format(getString(R.string.report_reason_format), reason)
        // Type 0 is the only type for which the grid's click listener opens the picker.
        addImgBean = UploadImgBean("", "", "", 0)
        imgList.add(addImgBean!!)
        imgAdapter?.updateData(imgList)
        findViewById<EditText>(R.id.et_des).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Shows the current length, or 0 when the text is null.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<TextView>(R.id.tv_des_count).text =
                    String.format(getString(R.string.report_des_format), s?.length ?: 0)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // On success it shows a toast, sets result 10042 and closes. On failure it shows the error
        // message and leaves the page open so the user can retry.
        viewModel.reportResult().observe(this) {
            parseState(it, {
                ToastUtils.showShort("举报成功，我们收到后会第一时间进行核实")
                setResult(10042)
                finish()
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        }
    }

    private fun initAdapter() {
        imgAdapter = ReportImgAdapter(this)
        // Removes the deleted item from imgList and from selectedMedia, so the next picker call
        // starts from the remaining selection.
        imgAdapter!!.setOnDeleteListener {
            imgList.remove(it)
            findViewById<TextView>(R.id.tv_add_img_num).text =
                String.format(getString(R.string.report_img_format), imgAdapter!!.count - 1)
            imgAdapter!!.setAddImgBean(addImgBean)
            if (selectedMedia != null && selectedMedia!!.isNotEmpty()) {
                // The loop stops at the first path match, because continuing a for loop over a
                // list after removing from it would throw ConcurrentModificationException.
                for (localMedia in selectedMedia!!) {
                    if (localMedia.getMediaPath() == it?.imgPath) {
                        selectedMedia!!.remove(localMedia)
                        break
                    }
                }
            }
        }
        findViewById<GridViewForScrollView>(R.id.gv_img_list).adapter = imgAdapter
        findViewById<GridViewForScrollView>(R.id.gv_img_list).onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                val imgBean: UploadImgBean = imgAdapter!!.getItem(position) as UploadImgBean
                // Taps on picked items of type 1 are ignored.
                if (1 != imgBean.type) {
                    // the placeholder item opens the picker
                    if (imgBean.type == 0) {
                        // Passes maxImgCount and the current selectedMedia along with the result
                        // callback.
                        PictureSelectorUtil.selectMedia(
                            this,
                            maxImgCount,
                            selectedMedia,
                            object : OnResultCallbackListener<LocalMedia> {
                                override fun onResult(result: ArrayList<LocalMedia>?) {
                                    // The result replaces the whole selection, and buildImgList
                                    // redraws the grid from it.
                                    selectedMedia = result
                                    buildImgList()
                                }

                                // Cancelling leaves selectedMedia and imgList unchanged.
                                override fun onCancel() {
                                }
                            })
                    }
                }
            }
    }
}
