/*
 * View the awards actions drive: it shows an empty state or one award, and dismissal comes via
 * Listener.
 */
package awards

import app.awards.Listener
import app.invoice.ui2.AwardUIModel

interface AwardsView : Listener {
    fun showEmptyState()
    fun showAward(award: AwardUIModel)
}
