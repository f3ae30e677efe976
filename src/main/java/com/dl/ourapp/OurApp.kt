/*
 * Describes one listed app by icon resource id, display name and package name.
 */
package com.dl.ourapp

data class OurApp(
    val icon: Int,
    val name: String,
    val packageName: String
)
