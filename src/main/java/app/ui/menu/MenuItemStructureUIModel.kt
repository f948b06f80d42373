/*
 * A menu entry as resource ids, with the icon and animation as theme attributes; a null field
 * means that part is absent.
 */
package app.ui.menu

import androidx.annotation.AttrRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes

data class MenuItemStructureUIModel(
    @IdRes val id: Int,
    @StringRes val label: Int?,
    @AttrRes val icon: Int?,
    @AttrRes val lottieAnimation: Int?
)
