/*
 * Holds one IconResources and one ButtonStyles together as read-only properties.
 */
package app.holder2

import app.ui.resources.ButtonStyles
import app.ui.resources.IconResources

class ModuleHolder(
    val module: IconResources,
    val settings: ButtonStyles,
)
