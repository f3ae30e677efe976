/*
 * Builds the picker's language list from the locales declared in R.xml.locales_config, ordered by
 * the device's system locale preferences. getLanguages calls getLocaleList, which merges the
 * device tags and the XML tags through getLocaleTags. It then turns each resulting locale into a
 * LanguageModel named in its own language.
 */
package com.vellevio.languagepicker.utils

import android.content.Context
import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import androidx.core.os.LocaleListCompat
import com.vellevio.languagepicker.R
import com.vellevio.languagepicker.extensions.capitalized
import com.vellevio.languagepicker.model.LanguageModel
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

object LanguageUtils {

	private fun getCurrentLocaleTags(): List<String> {
		return ConfigurationCompat.getLocales(Resources.getSystem().configuration).toLanguageTags().split(",")
	}

	private fun getLocaleList(context: Context): LocaleListCompat {
		val localeTagList = getLocaleTags(context)
		return LocaleListCompat.forLanguageTags(localeTagList.joinToString(","))
	}

	private fun getLocaleTags(context: Context): List<String> {
		val currentLocaleTags = getCurrentLocaleTags()
		val localeTagsFromXml = getLocaleTagsFromXml(context)
		// Keeps the device tags, in device order, that begin with some supported tag. This is a
		// plain string prefix, so "en" matches "en-US". With no XML tags, nothing is kept.
		val filteredLocales = currentLocaleTags.filter { localeDevice ->
			if (localeTagsFromXml.isNotEmpty()) {
				localeTagsFromXml.any { localeSupported ->
					localeDevice.startsWith(localeSupported)
				}
			} else {
				false
			}
		}
		// Appends, in XML order, the supported tags not already covered by a kept device tag.
		// Example: device "fr-FR,en-US" and XML [en, de, fr] give [fr-FR, en-US, de].
		val otherLocales = localeTagsFromXml.filter { localeSupported ->
			filteredLocales.isEmpty() || filteredLocales.none { localeDevice ->
				localeDevice.startsWith(localeSupported)
			}
		}
		return filteredLocales + otherLocales
	}

	private fun getLocaleTagsFromXml(context: Context): List<String> {
		val localeTags = mutableListOf<String>()
		val xmlPullParser = context.resources.getXml(R.xml.locales_config)
		try {
			while (xmlPullParser.eventType != XmlPullParser.END_DOCUMENT) {
				if (xmlPullParser.eventType == XmlPullParser.START_TAG && xmlPullParser.name == "locale") {
					// Takes the first attribute of each locale element, whatever that attribute is
					// named.
					val localeTag = xmlPullParser.getAttributeValue(0)
					localeTags.add(localeTag)
				}
				xmlPullParser.next()
			}
		} catch (e: XmlPullParserException) {
			// On a parse or read error, the tags read so far are still returned.
			e.printStackTrace()
		} catch (e: IOException) {
			e.printStackTrace()
		} finally {
			xmlPullParser.close()
		}
		return localeTags
	}

	fun getLanguages(context: Context): List<LanguageModel> {
		val languageList = mutableListOf<LanguageModel>()
		val localeList = getLocaleList(context)
		for (i in 0 until localeList.size()) {
			localeList[i]?.let { locale ->
				val displayLanguage = locale.getDisplayLanguage(locale).capitalized(locale)
				val languageTag = locale.toLanguageTag()
				// flagIcon receives the language tag, such as "en-US".
				languageList.add(
					LanguageModel(
						locale = locale,
						displayLanguage = displayLanguage,
						flagIcon = languageTag
					)
				)
			}
		}
		return languageList
	}
}
