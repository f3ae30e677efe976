/*
 * Color subtype that holds only a mutable selection flag, false by default.
 */
package com.dl.aicutphoto.model

class TransparentColor(
    var isSelected: Boolean = false
) : Color()
