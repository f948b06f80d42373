/*
 * Pairs an optional LanvoVik model with optional award details.
 */
package app.lanvovik

import app.invoice.ui2.AwardUIModel

data class LanvoVikArgs(
    val lanvoVik: LanvoVikUIModel?,
    val awardDetails: AwardUIModel?
)
