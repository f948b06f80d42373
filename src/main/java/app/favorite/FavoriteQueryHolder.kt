/*
 * Holds a TrainingRepository, exposed read-only as the dataSource property.
 */
package app.favorite

import training2.TrainingRepository

class FavoriteQueryHolder(
    val dataSource: TrainingRepository,
)
