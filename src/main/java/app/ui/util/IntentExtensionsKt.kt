/*
 * Reads a boolean extra, returning null when extras or the key are absent.
 */
package app.ui.util

import android.content.Intent

fun Intent.getBooleanExtraOrNull(key: String): Boolean? = extras?.run {
    if (containsKey(key)) getBoolean(key) else null
}
