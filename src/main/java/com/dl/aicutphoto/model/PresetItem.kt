/*
 * Pairs an object filter and a background filter under a name and an Int icon.
 */
package com.dl.aicutphoto.model

class PresetItem(
    val name: String,
    val objectFilter: FilterItem,
    val backgroundFilter: FilterItem,
    val icon: Int
)
