/*
 * Background variant that holds a solid colour as an Int.
 */
package com.dl.aicutphoto.model

class ColorBackground(
    val color: Int
): Background()
