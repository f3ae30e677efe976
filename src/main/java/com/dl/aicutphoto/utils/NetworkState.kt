/*
 * UNINITIALIZED reports not connected, the same as DISCONNECTED.
 */
package com.dl.aicutphoto.utils

enum class NetworkState(private val isConnected: Boolean) {
    CONNECTED(true),
    DISCONNECTED(false),
    UNINITIALIZED(false);

    fun isConnected(): Boolean = isConnected
}
