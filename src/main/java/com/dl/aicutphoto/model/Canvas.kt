package com.dl.aicutphoto.model

/**
 * An entry of the canvas lists: name (string), centre icon and background (drawables) are
 * resource ids; isSelected marks the highlighted entry.
 */
abstract class Canvas(
    open var name: Int?,
    open var icon: Int?,
    open var background: Int?,
    open var isSelected: Boolean
)
