/*
 * One-call writes to SharedPreferences: each opens an editor, stores one key and applies it
 * asynchronously, so several calls make separate edits.
 */
package life.dots.extension

import android.content.SharedPreferences

internal fun SharedPreferences.putBoolean(key: String, value: Boolean) { edit().putBoolean(key, value).apply() }
internal fun SharedPreferences.putInt(key: String, value: Int) { edit().putInt(key, value).apply() }
internal fun SharedPreferences.putLong(key: String, value: Long) { edit().putLong(key, value).apply() }
internal fun SharedPreferences.putFloat(key: String, value: Float) { edit().putFloat(key, value).apply() }
/**
 * A null value removes the key, as Editor.putString does.
 */
internal fun SharedPreferences.putString(key: String, value: String?) { edit().putString(key, value).apply() }
internal fun SharedPreferences.putStringSet(key: String, value: MutableSet<String>) { edit().putStringSet(key, value).apply() }
