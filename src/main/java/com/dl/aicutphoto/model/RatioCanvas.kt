/*
 * Canvas subtype that passes its nullable Int fields and selection flag to Canvas and also
 * requires the Float values w and h.
 */
package com.dl.aicutphoto.model

class RatioCanvas(
    override var name: Int? = null,
    override var icon: Int? = null,
    override var background: Int? = null,
    override var isSelected: Boolean = false,
    val w: Float,
    val h: Float
) : Canvas(name, icon, background, isSelected)
