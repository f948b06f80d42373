/*
 * Supplies the Labelled title by formatting the menu_home string resource with the held Context on
 * every read.
 */
package app.title

import android.content.Context
import app.ui.util.getFormattedString
import app.viewmodel3.Labelled
import nl.syrirel.app.R

class TitleProvider(val context: Context) : Labelled {
    override val title: String get() = getFormattedString(context, R.string.menu_home)
}
