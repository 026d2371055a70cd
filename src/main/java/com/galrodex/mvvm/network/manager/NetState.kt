package com.galrodex.mvvm.network.manager

/** The connection state handed to a screen's onNetworkStateChanged hook. */
data class NetState(val isConnected: Boolean = true)
