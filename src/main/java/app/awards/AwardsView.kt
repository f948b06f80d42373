/*
 * Screen contract: display a mapped awards model, or close the screen.
 */
package app.awards

import app.lanvovik.LanvoVikUIModel

interface AwardsView {

  fun showAwards(lanvoVik: LanvoVikUIModel)

  fun close()
}
