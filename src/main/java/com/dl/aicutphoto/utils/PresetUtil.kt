/*
 * Builds the six preset looks, each made of a title, a filter for the cut-out object, a filter for
 * the background and a preview drawable.
 */
package com.dl.aicutphoto.utils

import android.content.Context
import com.dl.aicutphoto.R
import com.dl.aicutphoto.model.FilterItem
import com.dl.aicutphoto.model.PresetItem

fun getPresetList(context: Context): List<PresetItem> {
    val items = mutableListOf<PresetItem>()
    // original
    var title = context.resources.getString(R.string.original)
    // Name and config are read at the same index, so each FilterItem keeps a matching pair; both
    // arrays must hold at least 16 entries, because index 15 is used below.
    var objectItem = FilterItem(STATIC_EFFECT_NAME[0], STATIC_EFFECT_CONFIGS[0])
    var backgroundItem = FilterItem(STATIC_EFFECT_NAME[0], STATIC_EFFECT_CONFIGS[0])
    items.add(PresetItem(title, objectItem, backgroundItem, R.drawable.no_filter))
    // portrait
    title = context.resources.getString(R.string.portrait)
    // The object and the background can take different effects: here index 4 goes on the object
    // and index 1 on the background.
    objectItem = FilterItem(STATIC_EFFECT_NAME[4], STATIC_EFFECT_CONFIGS[4])
    backgroundItem = FilterItem(STATIC_EFFECT_NAME[1], STATIC_EFFECT_CONFIGS[1])
    items.add(PresetItem(title, objectItem, backgroundItem, R.drawable.preset_portrait))
    // color pop
    title = context.resources.getString(R.string.color_pop)
    objectItem = FilterItem(STATIC_EFFECT_NAME[12], STATIC_EFFECT_CONFIGS[12])
    backgroundItem = FilterItem(STATIC_EFFECT_NAME[15], STATIC_EFFECT_CONFIGS[15])
    items.add(PresetItem(title, objectItem, backgroundItem, R.drawable.preset_colorpop))
    // fantasy
    title = context.resources.getString(R.string.fantasy)
    objectItem = FilterItem(STATIC_EFFECT_NAME[6], STATIC_EFFECT_CONFIGS[6])
    backgroundItem = FilterItem(STATIC_EFFECT_NAME[10], STATIC_EFFECT_CONFIGS[10])
    items.add(PresetItem(title, objectItem, backgroundItem, R.drawable.preset_fantasy))
    // natural
    title = context.resources.getString(R.string.natural)
    objectItem = FilterItem(STATIC_EFFECT_NAME[3], STATIC_EFFECT_CONFIGS[3])
    backgroundItem = FilterItem(STATIC_EFFECT_NAME[3], STATIC_EFFECT_CONFIGS[3])
    // Natural, like Original, applies one effect to both layers.
    items.add(PresetItem(title, objectItem, backgroundItem, R.drawable.preset_natural))
    // backlit fix
    title = context.resources.getString(R.string.backlit_fix)
    objectItem = FilterItem(STATIC_EFFECT_NAME[13], STATIC_EFFECT_CONFIGS[13])
    backgroundItem = FilterItem(STATIC_EFFECT_NAME[11], STATIC_EFFECT_CONFIGS[11])
    items.add(PresetItem(title, objectItem, backgroundItem, R.drawable.preset_backlitfit))

    // Returned in the order added, so Original comes first.
    return items
}
