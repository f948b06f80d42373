package app.explore2

import app.category.MainCategory
import app.jaldania.JaldaNiaProgram
import app.zenvelor.BraviVelItem
import nl.syrirel.presentation.explore.series.model.ExploreSeriesUIModel
import recents.model.Recents

/**
 * Mixes domain lists (JaldaNiaProgram, MainCategory) with UI-model lists.
 * workoutSeriesShouldBeShown is set independently of favoriteSeries.
 */
public data class ExploreTrainUIModel(public final val favoriteTrainings: List<BraviVelItem>, public final val favoriteSeries: List<ExploreSeriesUIModel>, public final val jaldaNiaPrograms: List<JaldaNiaProgram>, public final val recents: Recents, public final val workoutSeriesShouldBeShown: Boolean, public final val mainCategories: List<MainCategory>) {
}
