/*
 * Provides drawable resource IDs for the loading, error and empty state icons.
 */
package app.ui.resources

import androidx.annotation.DrawableRes

interface IconResources {
    @get:DrawableRes
    val loadingIcon: Int

    @get:DrawableRes
    val errorIcon: Int

    @get:DrawableRes
    val emptyIcon: Int
}
