/*
 * Fetches one page of wiki items through the API service and posts the request's result state into
 * wikiListState.
 */
package com.galrodex.zaldador.ui.server.circle

import androidx.lifecycle.MutableLiveData
import com.galrodex.zaldador.network.apiService
import com.galrodex.model.bean.WikiItemList
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.launchRequest
import com.galrodex.mvvm.state.ResultState

class WikiViewModel : BaseViewModel() {
    var wikiListState = MutableLiveData<ResultState<WikiItemList>>()

    fun getWikiList(serverId: String?, keyword: String? , cursor: String, limit: Int) {
        // A null serverId or keyword is sent as an empty string.
        launchRequest({ apiService().getWikiItems(serverId?:"", keyword?:"", cursor, limit) }, wikiListState)
    }
}
