/*
 * Callback that a list calls with the tapped view, its position and its item.
 */
package com.dl.aicutphoto.common

import android.view.View

interface OnItemClickListener<T> {
    fun onItemClick(view: View, position: Int, obj: T)
}
