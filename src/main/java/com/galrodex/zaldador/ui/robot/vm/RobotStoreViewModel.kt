package com.galrodex.zaldador.ui.robot.vm

import androidx.lifecycle.MutableLiveData
import com.galrodex.model.bean.RobotClockin
import com.galrodex.model.bean.RobotStoreBean
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState
import com.galrodex.zaldador.network.apiService

/** The server's robot store: the robots to add, adding one, and the clock-in robot's state. */
class RobotStoreViewModel : BaseViewModel() {

    val robotStoreResult = MutableLiveData<ResultState<RobotStoreBean>>()
    val addRobotResult = MutableLiveData<ResultState<Void>>()
    val attendanceResult = MutableLiveData<ResultState<Long>>()
    val clockInResult = MutableLiveData<ResultState<RobotClockin>>()

    /** GET /circle/v1/robot/robot */
    fun getRobotStore(serverId: String) {
        request({ apiService().getRobotStore(serverId) }, robotStoreResult)
    }

    /** POST /circle/v1/robot/robot */
    fun addRobot(serverId: String, robotId: String) {
        request({ apiService().addRobot(serverId, robotId) }, addRobotResult, true)
    }

    /** GET /circle/v1/robot/clockin: the clock-in robot's record in the server (a shortcut of the chat asks for it). */
    fun clockIn(serverId: String) {
        request({ apiService().getRobotClockin(serverId) }, clockInResult)
    }
}
