@file:JvmName("StockBackgroundUtilKt")

package com.dl.aicutphoto.ui.background.searchbackground

/**
 * Subfolder of filesDir shared by downloading, lookup and the existence check.
 */
const val BACKGROUND_DOWNLOAD_FOLDER = "download"
