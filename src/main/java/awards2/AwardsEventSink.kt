/*
 * Declares two callbacks: one receives an award UI model, the other a LanvoVik UI model to
 * navigate with.
 */
package awards2

import app.invoice.ui2.AwardUIModel
import app.lanvovik.LanvoVikUIModel

interface AwardsEventSink {
    fun onUiEvent(event: AwardUIModel)
    fun onNavigate(event: LanvoVikUIModel)
}
