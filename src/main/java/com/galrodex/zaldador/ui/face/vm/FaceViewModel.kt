package com.galrodex.zaldador.ui.face.vm

import androidx.lifecycle.MutableLiveData
import com.galrodex.model.bean.CustomFaceEntity
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState
import com.galrodex.zaldador.network.apiService
import com.zaldador.utilslib.bean.CustomFaceItem

/** The user's own emoji: the list, paged, and adding one already uploaded. */
class FaceViewModel : BaseViewModel() {

    val faceList = MutableLiveData<ResultState<CustomFaceEntity>>()
    val add = MutableLiveData<ResultState<CustomFaceItem>>()

    /** GET /server/v1/emojis */
    fun getCustomFaceList(page: String, pageSize: Int) {
        request({ apiService().getEmojis(page, pageSize) }, faceList)
    }

    /** POST /server/v1/emoji with the uploaded picture's URL. */
    fun addCustomFace(emojiUrl: String, loadingMessage: String) {
        request({ apiService().addEmoji(emojiUrl) }, add, true, loadingMessage)
    }
}
