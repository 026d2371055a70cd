/*
 * Sends notice edits and new notices to the API and uploads notice images to cloud object storage,
 * publishing outcomes through LiveData. Edits and new notices both post to noticeResult, so an
 * observer cannot tell which call produced a state. uploadImage wraps the storage callback's
 * outcome in an ApiResponse and passes it through request, as the network calls do.
 */
package com.galrodex.zaldador.ui.notice

import androidx.lifecycle.MutableLiveData
import com.galrodex.data.model.bean.ApiResponse
import com.galrodex.zaldador.network.apiService
import com.galrodex.zaldador.util.qcloud.DataCallBack
import com.galrodex.zaldador.util.qcloud.QCosxmlManager
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState
import com.tencent.cos.xml.transfer.COSXMLUploadTask

class NoticeViewModel:BaseViewModel() {
    val noticeResult = MutableLiveData<ResultState<Void?>>()
    val uploadResult = MutableLiveData<ResultState<String?>>()
    /**
     * imageUrl may be null, which is forwarded unchanged.
     */
    fun modifyNotice(id: String, content: String, imageUrl: String?){
        request(block = {
            apiService.modifyNotice(id, content, imageUrl)
        }, resultState = noticeResult, isShowDialog = true, "")
    }

    fun publishNotice(cid: String, content: String, imageUrl: String?){
        request(block = {
            apiService.publishNotice(cid, content, imageUrl)
        }, resultState = noticeResult, isShowDialog = true, "")
    }

    // Only the upload with index 0 reports its URL to uploadResult
    fun uploadImage(imagePath: String, imageName: String, index: Int = 0){
        // Each call builds a fresh manager targeting the notice storage prefix.
        val manager = QCosxmlManager("multipleSource/notice/")
        manager.upload(imagePath, imageName, object : DataCallBack<COSXMLUploadTask.COSXMLUploadTaskResult> {
            override fun onSuccess(result: COSXMLUploadTask.COSXMLUploadTaskResult?) {
                // A null result emits nothing, so observers get no state for that upload.
                if (result != null && index == 0) {
                    request(block = {
                        ApiResponse(200, "", result.accessUrl)
                    }, resultState = uploadResult, isShowDialog = false, "")
                }
            }

            // Failures report for every index, unlike successes, with msg in the URL slot.
            override fun onFailed(code: Int, msg: String) {
                request(block = {
                    ApiResponse(-1, "", msg)
                }, resultState = uploadResult, isShowDialog = false, "")
            }
        })
    }
}
