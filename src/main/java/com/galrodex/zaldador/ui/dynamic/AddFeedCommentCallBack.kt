/*
 * Handles an image-upload result: failure only hides the fragment's loading indicator, while
 * success posts a comment reply through the fragment's view model with at most one image URL,
 * which is read from the shared images reference rather than from the upload result.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.zaldador.ext.dismissLoading
import com.galrodex.zaldador.util.qcloud.DataCallBack
import com.galrodex.model.bean.UploadImgBean
import kotlin.jvm.internal.Ref

class AddFeedCommentCallBack(
    private val images: Ref.ObjectRef<ArrayList<UploadImgBean>>,
    private val content: String?,
    private val fragment: QACommentFragment,
    private val flag: Boolean,
    private val text: String
) : DataCallBack<java.util.ArrayList<UploadImgBean>> {
    override fun onError(i: Int, msg: String) {
        //上传图片失败
        fragment.dismissLoading()
    }

    override fun onProgress(l: Long, l1: Long, bean: UploadImgBean?) {

    }

    override fun onSuccess(data: java.util.ArrayList<UploadImgBean>) {
        //上传图片成功，发送评论
        val imagesSend = arrayOfNulls<String>(data.size)
        var index = 0
        for (imgBean in images.element) {
            imagesSend[index] = imgBean.fileStorageUrl
            index++
        }

        if (null != content) {
            // Nothing is sent when content is null; with flag set, text fills the first of the two
            // slots and the second is empty, otherwise the reverse, and only the first collected
            // URL is sent, or "" when there is none.
            fragment
                .vm().addFeedCommentReply(
                    fragment.topicId,
                    1,
                    content,
                    if (flag) text else "",
                    if (flag) "" else text,
                    imagesSend.getOrNull(0) ?: "", topicIds = null, loading = false
                )
        }
    }

}
