/*
 * Wraps one font resource id that FontAdapter loads for each list entry.
 */
package com.dl.aicutphoto.ui.background

import androidx.annotation.FontRes

data class Font(@FontRes val src: Int)
