package com.galrodex.viewmodel

import com.galrodex.mvvm.base.viewmodel.BaseViewModel

/** The ViewModel of a user's common-servers list; the screen searches through CircleViewModel. */
class CircleUserViewModel : BaseViewModel()
