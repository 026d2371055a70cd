package com.galrodex.mvvm.base

import android.app.Application
import com.blankj.utilcode.util.Utils

/** The application's context, for code that runs outside any screen (network setup, caches). */
fun getAppContext(): Application = Utils.getApp()
