/*
 * Title-cases a lowercase first character for the given locale, so "français" becomes "Français";
 * empty strings return unchanged.
 */
package com.vellevio.languagepicker.extensions

import java.util.Locale

fun String.capitalized(locale: Locale): String {
	return if (length > 0) {
		StringBuilder().run {
			val first = this@capitalized[0]
			append(if (Character.isLowerCase(first)) first.titlecase(locale) else first.toString())
			val rest = this@capitalized.substring(1)
			append(rest)
		}.toString()
	} else {
		this
	}
}
