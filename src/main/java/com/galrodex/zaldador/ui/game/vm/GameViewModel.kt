package com.galrodex.zaldador.ui.game.vm

import androidx.lifecycle.MutableLiveData
import com.galrodex.model.bean.BasePlatformInfo
import com.galrodex.model.bean.BaseRoleInfo
import com.galrodex.model.bean.BindGameBase
import com.galrodex.model.bean.GameCardsManager
import com.galrodex.model.bean.GameListBean
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState
import com.galrodex.zaldador.network.apiService

/**
 * Game roles: the games to pick from, a server's platforms and areas, the roles of an area, and
 * binding, switching and unbinding the user's role in a server; the game cards of the user.
 */
class GameViewModel : BaseViewModel() {

    val gameListState = MutableLiveData<ResultState<GameListBean>>()
    val platformListResult = MutableLiveData<ResultState<BasePlatformInfo>>()
    val roleListResult = MutableLiveData<ResultState<BaseRoleInfo>>()
    val gameCardsState = MutableLiveData<ResultState<GameCardsManager>>()
    val bindGameState = MutableLiveData<ResultState<BindGameBase>>()
    val switchRoleResult = MutableLiveData<ResultState<Void>>()

    private val bindInfoResult = MutableLiveData<ResultState<BindGameBase>>()
    private val unbindGameResult = MutableLiveData<ResultState<Void>>()

    fun bindInfoResult() = bindInfoResult
    fun bindGameResult() = bindGameState
    fun unbindGameResult() = unbindGameResult
    fun platformInfoResult() = platformListResult
    val platformInfoState get() = platformListResult

    /** GET /server/v1/game/game_list */
    fun requestGameList() {
        request({ apiService().getGameList() }, gameListState)
    }

    /** GET /server/v1/game/cards */
    fun requestGameCards() {
        request({ apiService().getGameCards() }, gameCardsState)
    }

    /** GET circle/v1/server/platform_list: the server game's platforms with their areas. */
    fun requestPlatformList(serverId: String) {
        request({ apiService().getPlatformList(serverId, 0) }, platformListResult)
    }

    fun requestPlatformInfo(serverId: String) = requestPlatformList(serverId)

    /** The platforms with the user's roles on them. */
    fun getPlatformRoleInfo(serverId: String) {
        request({ apiService().getPlatformList(serverId, 1) }, platformListResult, true)
    }

    /** GET circle/v1/server/role_list: the user's roles in one area of a platform. */
    fun requestRoleList(serverId: String, areaId: String?, platform: String) {
        request({ apiService().getGameRoles(serverId, areaId ?: "", platform) }, roleListResult, true)
    }

    /** GET circle/v1/server/game_account: the binding in the server. */
    fun getBindGameInfo(serverId: String) {
        request({ apiService().getGameAccount(serverId) }, bindInfoResult)
    }

    /** POST circle/v1/server/game_account */
    fun bindGame(serverId: String, platform: Int, roleId: String, areaId: String) {
        request({ apiService().bindGameAccount(serverId, platform, areaId, roleId) }, bindGameState, true)
    }

    /** DELETE circle/v1/server/game_account */
    fun unbindGame(serverId: String) {
        request({ apiService().unbindGameAccount(serverId) }, unbindGameResult, true)
    }

    /** PUT circle/v1/server/game_account/role: another of the user's roles becomes the bound one. */
    fun switchGameRole(serverId: String, roleId: String, zone: String, worldId: String, platform: Int) {
        request({ apiService().switchGameRole(serverId, roleId, zone, worldId, platform) }, switchRoleResult, true)
    }

    // web: the ways a game's roles can be bound (SelectGameBindMethodFragment)
    val bindWaysResult = MutableLiveData<ResultState<com.galrodex.model.bean.BindMethodList>>()

    /** GET /server/v2/game/bind_ways */
    fun requestBindWays(serverId: String) {
        request({ apiService().getGameBindWays(serverId) }, bindWaysResult)
    }
}
