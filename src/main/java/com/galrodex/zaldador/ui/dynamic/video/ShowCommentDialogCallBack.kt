/*
 * Bridges the comment dialog to the video content fragment. Draft edits are mirrored into the
 * fragment. A submit either posts the text at once or first uploads the picked media and then
 * posts. Both paths end in fragment.dynamicViewModel.addFeedComment with the fragment's dynamic
 * id, the @-user ids read from the dialog's EditText, and at most one resource URL. The
 * loading indicator is shown only on the upload path.
 */
package com.galrodex.zaldador.ui.dynamic.video

import android.text.TextUtils
import android.widget.EditText
import com.galrodex.zaldador.ext.dismissLoading
import com.galrodex.zaldador.ext.getAtUserIds
import com.galrodex.zaldador.ext.showLoading
import com.galrodex.zaldador.ext.getTopicIds
import com.galrodex.zaldador.ui.dynamic.DynamicCommentDialogFragment
import com.galrodex.zaldador.util.qcloud.DataCallBack
import com.galrodex.zaldador.util.qcloud.QCosxmlManager
import com.galrodex.model.bean.UploadImgBean

class ShowCommentDialogCallBack(private val fragment: DynamicVideoContentFragment) :
    DynamicCommentDialogFragment.CallBackListener {
    override fun onDraftChanged(newDraft: String?) {
        // A null draft is stored as an empty string, so the fragment always receives a non-null
        // value.
        fragment.setCommentContent(newDraft ?: "")
    }

    override fun onCommentSubmit(
        comment: String?,
        selectMediaList: ArrayList<UploadImgBean>?,
        view: EditText?
    ) {
        // Returns only when there is neither text nor media; text alone or media alone passes this
        // guard.
        if (TextUtils.isEmpty(comment) && selectMediaList.isNullOrEmpty()) {
            return
        }
        if (!selectMediaList.isNullOrEmpty() && selectMediaList.size > 0) {
            // Upload the selected media first, then post the comment with the first uploaded URL
            val uploadBeans = arrayListOf<UploadImgBean>()
            // Copies the selection into a new list, and that copy is what the uploader receives.
            uploadBeans.addAll(selectMediaList)
            fragment.showLoading("")
            QCosxmlManager("multipleSource/dynamic/").uploadFiles(
                uploadBeans,
                object : DataCallBack<ArrayList<UploadImgBean>> {
                    override fun onSuccess(data: ArrayList<UploadImgBean>) {
                        // The array is sized from the returned list but filled by index from the
                        // local copy. Only slot 0 is sent, so with three files only the first URL
                        // is posted.
                        val resourceUrls = arrayOfNulls<String>(data.size)
                        for ((index, bean) in uploadBeans.withIndex()) {
                            resourceUrls[index] = bean.fileStorageUrl
                        }
                        (comment ?: "").let {
                            fragment.dynamicViewModel.addFeedComment(
                                fragment.getDynamicId(), 1, it,
                                resourceUrls.getOrNull(0) ?: "",
                                "", view.getAtUserIds().toTypedArray(), false
                            )
                        }
                    }

                    // An upload failure only hides the loading indicator; no comment is posted.
                    override fun onFailed(code: Int, errorMsg: String) {
                        fragment.dismissLoading()
                    }

                    override fun onProgress(
                        progress: Long,
                        total: Long,
                        currentBean: UploadImgBean?
                    ) {

                    }
                })
        } else {
            comment?.let {
                fragment.dynamicViewModel.addFeedComment(
                    fragment.getDynamicId(), 1, comment, "", "", view.getAtUserIds().toTypedArray(), false
                )
            }
        }
    }
}
