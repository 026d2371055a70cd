/*
 * What a media upload batch reports: each file's progress in percent, then the whole list once all
 * files are stored, or an error.
 */
package com.galrodex.zaldador.util.qcloud

import com.galrodex.model.bean.UploadImgBean

interface MediaUploadListener {
    fun onProgress(bean: UploadImgBean?, percent: Int)
    fun onAllUploaded(data: ArrayList<UploadImgBean>)
    fun onError(code: Int, msg: String)
}
