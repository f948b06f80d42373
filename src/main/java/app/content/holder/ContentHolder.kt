/*
 * Carries one TrainingRepository as source and adds no logic of its own.
 */
package app.content.holder

import training.source.TrainingRepository

class ContentHolder(
    val source: TrainingRepository,
)
