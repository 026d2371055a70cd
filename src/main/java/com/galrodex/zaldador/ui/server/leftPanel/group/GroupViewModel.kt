/*
 * Holds a String and a Boolean MutableLiveData. The getters return the mutable objects, so callers
 * can both set and observe values.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import androidx.lifecycle.MutableLiveData
import com.galrodex.mvvm.base.viewmodel.BaseViewModel

class GroupViewModel : BaseViewModel() {
    private val textLiveData = MutableLiveData<String>()
    private val boolLiveData = MutableLiveData<Boolean>()

    fun getTextLiveData(): MutableLiveData<String> = textLiveData

    fun getBoolLiveData(): MutableLiveData<Boolean> = boolLiveData
}
