/*
 * Holds one TrainingRepository as source, with no other members or behaviour.
 */
package app.content.holder

import training.source.TrainingRepository

class EventHolder(
    val source: TrainingRepository,
)
