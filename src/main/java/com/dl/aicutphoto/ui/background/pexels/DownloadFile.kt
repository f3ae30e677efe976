package com.dl.aicutphoto.ui.background.pexels

import java.io.File

/**
 * A photo already downloaded to filesDir/download.
 */
data class DownloadFile(val file: File)
