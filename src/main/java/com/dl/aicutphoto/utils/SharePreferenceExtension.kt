/*
 * Typed get and put for SharedPreferences, chosen by the reified type T.
 */
package com.dl.aicutphoto.utils

import android.content.SharedPreferences

const val VIEW_RECENT_PHOTO = "view_recent_photo"

/**
 * Picks the getter by T, not by the runtime value; a Set default reads a string set, and any other
 * type returns the default without reading.
 */
inline fun <reified T> SharedPreferences.get(key: String, defaultValue: T): T {
    return when (T::class) {
        Boolean::class -> getBoolean(
            key,
            defaultValue as Boolean
        ) as T
        Float::class -> getFloat(
            key,
            defaultValue as Float
        ) as T
        Int::class -> getInt(
            key,
            defaultValue as Int
        ) as T
        Long::class -> getLong(
            key,
            defaultValue as Long
        ) as T
        // For a String? type, T::class is still String, so a null default is passed through to
        // getString.
        String::class -> getString(key, defaultValue as String) as T
        else -> if (defaultValue is Set<*>) getStringSet(key, defaultValue as Set<String>) as T else defaultValue
    }
}

/**
 * Writes by T in the same way; an unsupported type writes nothing, but apply still runs.
 */
inline fun <reified T> SharedPreferences.put(key: String, value: T){
    val editor = this.edit()
    when(T::class) {
        Boolean::class -> editor.putBoolean(key, value as Boolean)
        Float::class -> editor.putFloat(key, value as Float)
        Int::class -> editor.putInt(key, value as Int)
        Long::class -> editor.putLong(key, value as Long)
        String::class -> editor.putString(key, value as String)
        else -> if (value is Set<*>) editor.putStringSet(key, value as Set<String>)
    }
    // apply updates memory at once and writes to disk in the background.
    editor.apply()
}
