/*
 * Fetches the temporary storage key for uploads and keeps it in the cache (CacheUtil) for the
 * upload code, besides posting it to qFlashRecognizerResultBeanResult.
 */
package com.galrodex.zaldador.util.qcloud

import androidx.lifecycle.MutableLiveData
import com.galrodex.model.bean.QCosxmlResultBean
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState
import com.galrodex.zaldador.network.apiService
import com.galrodex.zaldador.util.CacheUtil

class QCosxmlViewModel : BaseViewModel() {
    val qFlashRecognizerResultBeanResult = MutableLiveData<ResultState<QCosxmlResultBean>>()

    fun getStstTmpSecretKey() {
        request({
            apiService.getCosTempSecretKey().also { if (it.isSuccess()) CacheUtil.setCosTmpSecretKey(it.data) }
        }, qFlashRecognizerResultBeanResult)
    }
}
