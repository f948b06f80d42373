/*
 * Keeps one TrainingRepository reference, readable through the dataSource property.
 */
package app.favorite

import training2.TrainingRepository

class FavoriteStoreHolder(
    val dataSource: TrainingRepository,
)
