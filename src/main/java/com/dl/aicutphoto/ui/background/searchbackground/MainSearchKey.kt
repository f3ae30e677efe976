/*
 * Pairs a search keyword with the preview image shown for it.
 */
package com.dl.aicutphoto.ui.background.searchbackground

data class MainSearchKey(
    val key: String,
    val preview: String
)
