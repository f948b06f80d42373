/*
 * Holds a tab-indicator flag and a list of awards, and implements java.io.Serializable.
 */
package app.lanvovik

import app.invoice.ui2.AwardUIModel
import java.io.Serializable

data class LanvoVikUIModel(
    val showTabIndicator: Boolean,
    val awards: List<AwardUIModel>
) : Serializable
