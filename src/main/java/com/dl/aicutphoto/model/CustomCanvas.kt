/*
 * Canvas subtype that overrides its nullable Int name, icon and background and its selection flag,
 * and passes them all to Canvas.
 */
package com.dl.aicutphoto.model

class CustomCanvas(
    override var name: Int? = null,
    override var icon: Int? = null,
    override var background: Int? = null,
    override var isSelected: Boolean = false
) : Canvas(name, icon, background, isSelected)
