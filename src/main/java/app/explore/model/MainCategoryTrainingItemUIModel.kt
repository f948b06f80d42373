/*
 * Pairs a title with its list of BraviVelItem trainings.
 */
package app.explore.model

import app.zenvelor.BraviVelItem

data class MainCategoryTrainingItemUIModel(
    val title: String,
    val trainings: List<BraviVelItem>,
)
