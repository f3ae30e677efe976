package com.dl.aicutphoto.model

/**
 * A cloud background: its file name in the category folder, its thumbnail URL, and whether it is
 * the one on the canvas.
 */
class BackgroundModel(val name: String, val thumb: String, var isSelected: Boolean = false)
