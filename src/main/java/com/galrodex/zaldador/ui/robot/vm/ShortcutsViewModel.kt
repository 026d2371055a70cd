package com.galrodex.zaldador.ui.robot.vm

import androidx.lifecycle.MutableLiveData
import com.galrodex.model.bean.QuickInstructionsBean
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState
import com.galrodex.zaldador.network.apiService

/** A channel's quick instructions (shortcuts): the ones it shows, the robots' features, adding and removing one. */
class ShortcutsViewModel : BaseViewModel() {

    val shortcutsResult = MutableLiveData<ResultState<QuickInstructionsBean>>()
    val quickInstructionsResult = MutableLiveData<ResultState<QuickInstructionsBean>>()
    val addShortcutResult = MutableLiveData<ResultState<Void>>()
    val deleteShortcutResult = MutableLiveData<ResultState<Void>>()

    fun shortcutsResult() = shortcutsResult

    /** GET /circle/v1/channel/shortcuts for the chat and the channel settings. */
    fun getShortcuts(channelId: String, needRobotFeatures: Boolean) {
        request({ apiService().getChannelShortcuts(channelId, needRobotFeatures) }, shortcutsResult)
    }

    /** The same list for the shortcut editor. */
    fun getQuickInstructions(channelId: String, needRobotFeatures: Boolean) {
        request({ apiService().getChannelShortcuts(channelId, needRobotFeatures) }, quickInstructionsResult)
    }

    /** POST /circle/v1/channel/shortcut */
    fun addShortcut(channelId: String, shortcutId: String) {
        request({ apiService().addChannelShortcut(channelId, shortcutId) }, addShortcutResult, true)
    }

    /** DELETE /circle/v1/channel/shortcut */
    fun deleteShortcut(channelId: String, shortcutId: String) {
        request({ apiService().removeChannelShortcut(channelId, shortcutId) }, deleteShortcutResult, true)
    }
}
