package app.di

import android.annotation.SuppressLint
import android.content.res.Resources

/**
 * Size in pixels of the platform's own dimension [name] (such as "status_bar_height"), or 0 when
 * the platform has none.
 */
@SuppressLint("DiscouragedApi", "InternalInsetResource")
fun Resources.getInternalDimenPixelSize(name: String): Int {
    val id = getIdentifier(name, "dimen", "android")
    return if (id > 0) getDimensionPixelSize(id) else 0
}
