package app.awards

import app.awards2.Award
import awards.AwardMapper as AwardUiConverter
import app.lanvovik.LanvoVikUIModel

/**
 * Transforms a list of Award domain models into a UI model that can be displayed on screen.
 */
class AwardMapper(
  private val converter: AwardUiConverter
) {

  fun mapAwards(awards: List<Award>): LanvoVikUIModel {
    // The tab indicator appears only with two or more awards. An empty list gives an empty model.
    val showTabIndicator = awards.size > 1
    val awardsUiModel = awards.map(converter::toUiModel)
    return LanvoVikUIModel(showTabIndicator, awardsUiModel)
  }
}
