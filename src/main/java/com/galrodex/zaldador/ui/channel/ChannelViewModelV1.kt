package com.galrodex.zaldador.ui.channel

import androidx.lifecycle.MutableLiveData
import com.galrodex.model.bean.AddIdentityGroupsBean
import com.galrodex.model.bean.CategoryList
import com.galrodex.model.bean.CategorySortBody
import com.galrodex.model.bean.ChannelManagerPage
import com.galrodex.model.bean.ChannelSetting
import com.galrodex.model.bean.local.ChannelSortBody
import com.galrodex.model.bean.CreateChannelCategoryResult
import com.galrodex.model.bean.CreateChannelResult
import com.galrodex.model.bean.WhoCanSeeBean
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState
import com.galrodex.viewmodel.requestMap
import com.galrodex.zaldador.network.apiService

/**
 * A server's channels and their categories: create, the settings page (name, brief intro, link,
 * category, slow mode, top recommendation, top shortcut, delete), the management page with its
 * ordering, and who can see a channel (or post in a circle channel, [fromCircleChannel]).
 */
class ChannelViewModelV1 : BaseViewModel() {

    val createChannelResult = MutableLiveData<ResultState<CreateChannelResult>>()
    val createChannelCategoryResult = MutableLiveData<ResultState<CreateChannelCategoryResult>>()
    val editCategoryResult = MutableLiveData<ResultState<Void>>()
    val editChannelNameResult = MutableLiveData<ResultState<Void>>()
    val modifyChannelOverviewResult = MutableLiveData<ResultState<Void>>()

    val channelManagerPageResult = MutableLiveData<ResultState<ChannelManagerPage>>()
    val deleteCategoryResult = MutableLiveData<ResultState<Void>>()
    val categorySortResult = MutableLiveData<ResultState<Void>>()
    val channelSortResult = MutableLiveData<ResultState<Void>>()

    /** The identity groups that can be added; the who-can-see screen calls them addGroupsResult. */
    val identityGroupListResult = MutableLiveData<ResultState<AddIdentityGroupsBean>>()
    val addGroupsResult get() = identityGroupListResult
    val addIdentityGroupResult = MutableLiveData<ResultState<Void>>()
    val whoCanSeeResult = MutableLiveData<ResultState<WhoCanSeeBean>>()
    val saveResult = MutableLiveData<ResultState<Void>>()
    val deleteResult = MutableLiveData<ResultState<Void>>()

    private val channelSettingResult = MutableLiveData<ResultState<ChannelSetting>>()
    private val categoryListResult = MutableLiveData<ResultState<CategoryList>>()
    private val modifyNameResult = MutableLiveData<ResultState<Void>>()
    private val modifyBriefIntroResult = MutableLiveData<ResultState<Void>>()
    private val modifyCategoryResult = MutableLiveData<ResultState<Void>>()
    private val modifyUrlResult = MutableLiveData<ResultState<Void>>()
    private val exitResult = MutableLiveData<ResultState<Void>>()
    private val slowModeResult = MutableLiveData<ResultState<Void>>()
    private val refreshResult = MutableLiveData<ResultState<Void>>()
    private val channelRefreshResult = MutableLiveData<ResultState<Void>>()

    fun channelSettingResult() = channelSettingResult
    fun categoryListResult() = categoryListResult
    fun modifyNameResult() = modifyNameResult
    fun modifyBriefIntroResult() = modifyBriefIntroResult
    fun modifyCategoryResult() = modifyCategoryResult
    fun modifyUrlResult() = modifyUrlResult

    /** The channel was deleted. */
    fun exitResult() = exitResult
    fun slowModeResult() = slowModeResult

    /** The top recommendation changed. */
    fun refreshResult() = refreshResult

    /** The server's top shortcut changed. */
    fun channelRefreshResult() = channelRefreshResult

    /** POST /circle/v1/channel */
    fun createChannel(
        serverId: String,
        name: String,
        type: Int,
        url: String?,
        viewMode: Int,
        categoryId: String?,
        identityGroupIds: Array<String>?,
        urlType: Int
    ) {
        request({ apiService().createChannel(serverId, name, type, categoryId, url, viewMode, identityGroupIds, urlType) },
            createChannelResult, true)
    }

    /** GET /circle/v1/channel/setting/page */
    fun getChannelSetting(channelId: String) {
        request({ apiService().getChannelSettingPage(channelId) }, channelSettingResult)
    }

    /** GET /circle/v1/categories: the server's channel categories. */
    fun getCategoryList(serverId: String) {
        request({ apiService().getCategories(serverId) }, categoryListResult)
    }

    /** PUT /circle/v1/channel/name */
    fun modifyName(channelId: String, name: String) {
        request({ apiService().renameChannel(channelId, name) }, modifyNameResult, true)
    }

    fun editChannelName(channelId: String, name: String) {
        request({ apiService().renameChannel(channelId, name) }, editChannelNameResult, true)
    }

    /** PUT /circle/v1/channel/overview */
    fun modifyBriefIntro(channelId: String, overview: String) {
        request({ apiService().setChannelOverview(channelId, overview) }, modifyBriefIntroResult, true)
    }

    fun modifyChannelOverview(channelId: String, overview: String) {
        request({ apiService().setChannelOverview(channelId, overview) }, modifyChannelOverviewResult, true)
    }

    /** PUT /circle/v1/channel/url: a link channel's address and how it opens. */
    fun modifyUrl(channelId: String, url: String, urlType: Int) {
        request({ apiService().setChannelUrl(channelId, url, urlType) }, modifyUrlResult, true)
    }

    /** PUT /circle/v1/channel/category: moves the channel to another category. */
    fun modifyCategory(channelId: String, categoryId: String?) {
        request({ apiService().setChannelCategory(channelId, categoryId ?: "") }, modifyCategoryResult, true)
    }

    /** PUT /circle/v1/channel/slow_mode */
    fun setSlowMode(channelId: String, status: Int) {
        request({ apiService().setChannelSlowMode(channelId, status) }, slowModeResult)
    }

    /** PUT /circle/v1/channel/top_recommend: shows the channel on top for the hours given ("0" = no more). */
    fun setTopRecommend(serverId: String, channelId: String, hours: String) {
        request({ apiService().setChannelTopRecommend(serverId, channelId, hours) }, refreshResult, true)
    }

    /** PUT /circle/v1/server/top_shortcut */
    fun setTopShortcut(serverId: String, shortcutId: String?) {
        request({ apiService().setServerTopShortcut(serverId, shortcutId ?: "") }, channelRefreshResult)
    }

    /** DELETE /circle/v1/channel */
    fun deleteChannel(channelId: String) {
        request({ apiService().deleteChannel(channelId) }, exitResult, true)
    }

    /** POST /circle/v1/category */
    fun createChannelCategory(serverId: String, name: String) {
        request({ apiService().createCategory(serverId, name) }, createChannelCategoryResult, true)
    }

    /** PUT /circle/v1/category/name */
    fun editCategoryName(categoryId: String, name: String) {
        request({ apiService().renameCategory(categoryId, name) }, editCategoryResult, true)
    }

    /** GET /circle/v1/channel/manager/page */
    fun getChannelManagerPage(serverId: String) {
        request({ apiService().getChannelManagerPage(serverId) }, channelManagerPageResult)
    }

    /** DELETE /circle/v1/category */
    fun deleteCategory(categoryId: String) {
        request({ apiService().deleteCategory(categoryId) }, deleteCategoryResult, true)
    }

    /** PUT /circle/v1/category/new_dragsort */
    fun sortCategories(body: CategorySortBody) {
        request({ apiService().sortCategories(body) }, categorySortResult)
    }

    /** PUT /circle/v1/channel/new_dragsort */
    fun sortChannels(body: ChannelSortBody) {
        request({ apiService().sortChannels(body) }, channelSortResult)
    }

    /** The server's identity groups, marked for the channel (channelId "-1": no channel yet). */
    fun loadIdentityGroups(serverId: String, channelId: String, fromCircleChannel: Boolean) {
        requestMap({
            if (fromCircleChannel) apiService().getCircleChannelIdentityGroups(serverId, channelId)
            else apiService().getServerIdentityGroups(serverId, channelId)
        }, identityGroupListResult) { AddIdentityGroupsBean(it.identity_groups) }
    }

    /** Gives the identity groups access to the channel. */
    fun addIdentityGroups(channelId: String, groupIds: Array<String?>, fromCircleChannel: Boolean) {
        val ids = groupIds.filterNotNull().toTypedArray()
        request({
            if (fromCircleChannel) apiService().addCircleChannelIdentityGroups(channelId, ids)
            else apiService().addChannelIdentityGroups(channelId, ids)
        }, addIdentityGroupResult, true)
    }

    /** Takes the identity groups' access away. */
    fun deleteIdentityGroups(channelId: String, groupIds: Array<String?>, fromCircleChannel: Boolean) {
        val ids = groupIds.filterNotNull().toTypedArray()
        request({
            if (fromCircleChannel) apiService().removeCircleChannelIdentityGroups(channelId, ids)
            else apiService().removeChannelIdentityGroups(channelId, ids)
        }, deleteResult, true)
    }

    /** Who can see the channel (who can post, for a circle channel). */
    fun loadWhoCanSee(channelId: String, fromCircleChannel: Boolean) {
        request({
            if (fromCircleChannel) apiService().getCircleChannelReleaseMembers(channelId)
            else apiService().getChannelViewableMembers(channelId)
        }, whoCanSeeResult)
    }

    /** Saves the view mode (the release mode, for a circle channel). */
    fun saveWhoCanSee(channelId: String, mode: Int, fromCircleChannel: Boolean) {
        request({
            if (fromCircleChannel) apiService().setCircleChannelReleaseMode(channelId, mode)
            else apiService().setChannelViewMode(channelId, mode)
        }, saveResult, true)
    }
}
