package com.galrodex.mvvm.network.manager

import java.io.Serializable

/**
 * The network state that the app's screens are told of when it changes.
 */
data class NetState(
    val isConnected: Boolean = true
) : Serializable
