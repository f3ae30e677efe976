/*
 * Holds one process-wide Long, mainUIVariant, which starts at 0.
 */
package com.dl.aicutphoto.utils

object RemoteUtil {
    var mainUIVariant = 0L
}
