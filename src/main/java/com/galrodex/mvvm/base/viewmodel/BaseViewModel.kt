package com.galrodex.mvvm.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Base of the app's ViewModels. request() posts loading start and end here when the caller asks
 * for a loading dialog; the base screens observe it and show or dismiss the dialog.
 */
open class BaseViewModel : ViewModel() {
    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    class UiLoadingChange {
        val showDialog = MutableLiveData<String>()
        val dismissDialog = MutableLiveData<Boolean>()
    }
}
