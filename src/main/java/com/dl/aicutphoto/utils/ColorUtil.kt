/*
 * Supplies fixed color palettes as ARGB ints for the UI. One palette of 16 colors is parsed from
 * hex strings and needs no Context, and a random pick draws from it. A larger palette of 66 colors
 * is resolved from color resources through a Context, and the text-background palette puts a fully
 * transparent entry in front of it. Every call builds its list anew, so each caller gets its own
 * read-only list and nothing is cached or shared between calls.
 */
package com.dl.aicutphoto.utils

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.dl.aicutphoto.R
import kotlin.random.Random

/**
 * Holds no state, so its methods can be called in any order.
 */
object ColorUtil {

    /**
     * Returns 16 opaque colors in a fixed order. A #RRGGBB string has no alpha digits, so
     * Color.parseColor gives each color alpha 0xFF. Because the order never changes, an index into
     * this list points to the same color on every call.
     */
    fun getListBackgroundStickerCategoryColor(): List<Int> {
        val list = arrayListOf<Int>()
        list.add(Color.parseColor("#FF1744"))
        list.add(Color.parseColor("#F50057"))
        list.add(Color.parseColor("#D500F9"))
        list.add(Color.parseColor("#651FFF"))
        list.add(Color.parseColor("#3D5AFE"))
        list.add(Color.parseColor("#2979FF"))
        list.add(Color.parseColor("#00B0FF"))
        list.add(Color.parseColor("#00E5FF"))
        list.add(Color.parseColor("#1DE9B6"))
        list.add(Color.parseColor("#00E676"))
        list.add(Color.parseColor("#76FF03"))
        list.add(Color.parseColor("#C6FF00"))
        list.add(Color.parseColor("#FFEA00"))
        list.add(Color.parseColor("#FFC400"))
        list.add(Color.parseColor("#FF9100"))
        list.add(Color.parseColor("#FF3D00"))
        // toList copies the builder ArrayList into a new read-only List, so callers cannot add to
        // it.
        return list.toList()
    }

    /**
     * Random.nextInt(16) yields 0 to 15, so every index is in range and each color is equally
     * likely. The list is parsed again on each call.
     */
    fun randomBackgroundStickerCategoryColor(): Int {
        val list = getListBackgroundStickerCategoryColor()
        return list[Random.nextInt(list.size)]
    }

    /**
     * Resolves 66 color resources through the given context, so the values follow that context's
     * configuration, such as night-mode resource overrides. The order is fixed: the white and
     * black resources come first, then four variants for each family in ascending order.
     */
    fun getColors(context: Context): List<Int> {
        val list = arrayListOf<Int>()
        list.add(ContextCompat.getColor(context, R.color.white))
        list.add(ContextCompat.getColor(context, R.color.black))
        list.add(ContextCompat.getColor(context, R.color.red_a100))
        list.add(ContextCompat.getColor(context, R.color.red_a200))
        list.add(ContextCompat.getColor(context, R.color.red_a400))
        list.add(ContextCompat.getColor(context, R.color.red_a700))
        list.add(ContextCompat.getColor(context, R.color.pink_a100))
        list.add(ContextCompat.getColor(context, R.color.pink_a200))
        list.add(ContextCompat.getColor(context, R.color.pink_a400))
        list.add(ContextCompat.getColor(context, R.color.pink_a700))
        list.add(ContextCompat.getColor(context, R.color.purple_a100))
        list.add(ContextCompat.getColor(context, R.color.purple_a200))
        list.add(ContextCompat.getColor(context, R.color.purple_a400))
        list.add(ContextCompat.getColor(context, R.color.purple_a700))
        list.add(ContextCompat.getColor(context, R.color.deep_purple_a100))
        list.add(ContextCompat.getColor(context, R.color.deep_purple_a200))
        list.add(ContextCompat.getColor(context, R.color.deep_purple_a400))
        list.add(ContextCompat.getColor(context, R.color.deep_purple_a700))
        list.add(ContextCompat.getColor(context, R.color.indigo_a100))
        list.add(ContextCompat.getColor(context, R.color.indigo_a200))
        list.add(ContextCompat.getColor(context, R.color.indigo_a400))
        list.add(ContextCompat.getColor(context, R.color.indigo_a700))
        list.add(ContextCompat.getColor(context, R.color.blue_a100))
        list.add(ContextCompat.getColor(context, R.color.blue_a200))
        list.add(ContextCompat.getColor(context, R.color.blue_a400))
        list.add(ContextCompat.getColor(context, R.color.blue_a700))
        list.add(ContextCompat.getColor(context, R.color.light_blue_a100))
        list.add(ContextCompat.getColor(context, R.color.light_blue_a200))
        list.add(ContextCompat.getColor(context, R.color.light_blue_a400))
        list.add(ContextCompat.getColor(context, R.color.light_blue_a700))
        list.add(ContextCompat.getColor(context, R.color.cyan_a100))
        list.add(ContextCompat.getColor(context, R.color.cyan_a200))
        list.add(ContextCompat.getColor(context, R.color.cyan_a400))
        list.add(ContextCompat.getColor(context, R.color.cyan_a700))
        list.add(ContextCompat.getColor(context, R.color.teal_a100))
        list.add(ContextCompat.getColor(context, R.color.teal_a200))
        list.add(ContextCompat.getColor(context, R.color.teal_a400))
        list.add(ContextCompat.getColor(context, R.color.teal_a700))
        list.add(ContextCompat.getColor(context, R.color.green_a100))
        list.add(ContextCompat.getColor(context, R.color.green_a200))
        list.add(ContextCompat.getColor(context, R.color.green_a400))
        list.add(ContextCompat.getColor(context, R.color.green_a700))
        list.add(ContextCompat.getColor(context, R.color.light_green_a100))
        list.add(ContextCompat.getColor(context, R.color.light_green_a200))
        list.add(ContextCompat.getColor(context, R.color.light_green_a400))
        list.add(ContextCompat.getColor(context, R.color.light_green_a700))
        list.add(ContextCompat.getColor(context, R.color.lime_a100))
        list.add(ContextCompat.getColor(context, R.color.lime_a200))
        list.add(ContextCompat.getColor(context, R.color.lime_a400))
        list.add(ContextCompat.getColor(context, R.color.lime_a700))
        list.add(ContextCompat.getColor(context, R.color.yellow_a100))
        list.add(ContextCompat.getColor(context, R.color.yellow_a200))
        list.add(ContextCompat.getColor(context, R.color.yellow_a400))
        list.add(ContextCompat.getColor(context, R.color.yellow_a700))
        list.add(ContextCompat.getColor(context, R.color.amber_a100))
        list.add(ContextCompat.getColor(context, R.color.amber_a200))
        list.add(ContextCompat.getColor(context, R.color.amber_a400))
        list.add(ContextCompat.getColor(context, R.color.amber_a700))
        list.add(ContextCompat.getColor(context, R.color.orange_a100))
        list.add(ContextCompat.getColor(context, R.color.orange_a200))
        list.add(ContextCompat.getColor(context, R.color.orange_a400))
        list.add(ContextCompat.getColor(context, R.color.orange_a700))
        list.add(ContextCompat.getColor(context, R.color.deep_orange_a100))
        list.add(ContextCompat.getColor(context, R.color.deep_orange_a200))
        list.add(ContextCompat.getColor(context, R.color.deep_orange_a400))
        list.add(ContextCompat.getColor(context, R.color.deep_orange_a700))
        return list.toList()
    }

    /**
     * Builds the 67-entry text-background palette. Index 0 is Color.TRANSPARENT (value 0, no
     * fill), and indices 1 to 66 match getColors at 0 to 65, so an index taken from getColors is
     * one lower than the same color's index here.
     */
    fun getTextBackgroundColors(context: Context): List<Int> {
        val list = arrayListOf<Int>()
        list.add(Color.TRANSPARENT)
        list.addAll(getColors(context))
        return list.toList()
    }
}
