package com.galrodex.zaldador.constant

/**
 * The app's ids on the third-party platforms it calls back from. The WeChat open-platform app id
 * is given to the WeChat SDK; this build is registered with no WeChat app, so it is empty.
 */
object PlatformConstant {
    val wxAppId: String = ""
}
