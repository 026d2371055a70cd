package com.galrodex.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galrodex.zaldador.widget.popManager.CircleTabPopup

/**
 * Shared by the home shell and its tabs: the popups still waiting to show on the circle tab and on
 * the new circle tab. The shell unregisters one that no longer has anything to show.
 */
class ActivityShareViewModel : ViewModel() {

    val circleTabPopups = MutableLiveData<Set<CircleTabPopup>>(CircleTabPopup.values().toSet())
    val newCircleTabPopups = MutableLiveData<Set<CircleTabPopup>>(CircleTabPopup.values().toSet())

    fun unregisterCircleTabPopup(popup: CircleTabPopup) {
        circleTabPopups.value = circleTabPopups.value.orEmpty() - popup
    }

    fun unregisterNewCircleTabPopup(popup: CircleTabPopup) {
        newCircleTabPopups.value = newCircleTabPopups.value.orEmpty() - popup
    }
}
