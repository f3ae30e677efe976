/*
 * One picker entry: a locale, its name in its own language, and its language tag.
 */
package com.vellevio.languagepicker.model

import java.util.Locale

data class LanguageModel(
	val locale: Locale,
	val displayLanguage: String,
	val flagIcon: String
)
