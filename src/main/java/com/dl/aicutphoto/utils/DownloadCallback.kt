/*
 * Callback contract for download start, progress, completion and failure.
 */
package com.dl.aicutphoto.utils

interface DownloadCallback {
    fun startDownload()
    fun setDownloadProgress(progress: Int)
    fun endDownload()
    fun fail(noInternet: Boolean, message: String?)
}
