/*
 * Colour entry that wraps an Int colour with a mutable selection flag.
 */
package com.dl.aicutphoto.model

class OurColor(
    val color: Int,
    var isSelected: Boolean = false
) : Color()
