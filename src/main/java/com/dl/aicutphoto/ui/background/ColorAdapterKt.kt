@file:JvmName("ColorAdapterKt")

package com.dl.aicutphoto.ui.background

/**
 * These must stay distinct. getItemViewType and onCreateViewHolder both map to and from these
 * values.
 */
const val PICK_PHOTO_TYPE = 0
const val PICK_COLOR_TYPE = 1
const val BG_COLOR_TYPE = 2
