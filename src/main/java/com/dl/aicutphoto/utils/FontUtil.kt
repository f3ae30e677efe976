/*
 * Supplies the font choices as Font objects, each wrapping one bundled font resource ID.
 */
package com.dl.aicutphoto.utils

import com.dl.aicutphoto.R
import com.dl.aicutphoto.ui.background.Font

object FontUtil {
    /**
     * Each call builds a new list of 32 fonts, in the order they are added, which is alphabetical
     * by resource name.
     */
    fun getFonts(): List<Font> {

        val fonts = mutableListOf<Font>()

        fonts.add(Font(R.font.abeezee))
        fonts.add(Font(R.font.aclonica))
        fonts.add(Font(R.font.acme))
        fonts.add(Font(R.font.advent_pro))
        fonts.add(Font(R.font.aguafina_script))
        fonts.add(Font(R.font.akaya_telivigala))
        fonts.add(Font(R.font.akronim))
        fonts.add(Font(R.font.aldrich))
        fonts.add(Font(R.font.alex_brush))
        fonts.add(Font(R.font.alfa_slab_one))
        fonts.add(Font(R.font.alike_angular))
        fonts.add(Font(R.font.allan))
        fonts.add(Font(R.font.allerta_stencil))
        fonts.add(Font(R.font.allura))
        fonts.add(Font(R.font.almendra_display))
        fonts.add(Font(R.font.amarante))
        fonts.add(Font(R.font.amatica_sc))
        fonts.add(Font(R.font.amita))
        fonts.add(Font(R.font.andika_new_basic))
        fonts.add(Font(R.font.annie_use_your_telescope))
        fonts.add(Font(R.font.anonymous_pro))
        fonts.add(Font(R.font.arbutus))
        fonts.add(Font(R.font.astloch))
        fonts.add(Font(R.font.atma_light))
        fonts.add(Font(R.font.atomic_age))
        fonts.add(Font(R.font.audiowide))
        fonts.add(Font(R.font.autour_one))
        fonts.add(Font(R.font.average))
        fonts.add(Font(R.font.average_sans))
        fonts.add(Font(R.font.averia_libre_light))
        fonts.add(Font(R.font.averia_sans_libre_light))
        fonts.add(Font(R.font.averia_serif_libre_light))

        // toList returns a copy typed as a read-only List, so the mutable builder list is never
        // handed out.
        return fonts.toList()
    }
}
