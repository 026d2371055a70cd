package com.galrodex.zaldador.ui.mine.setting

import com.galrodex.zaldador.network.apiService
import com.galrodex.mvvm.network.BaseResponse

/**
 * 注销账户
 */
suspend fun closeAccount(): BaseResponse<Void> =
    apiService().eraseAccount()
