/*
 * Holds a single TrainingRepository as its read-only source, with no behaviour.
 */
package app.content.holder

import training.source.TrainingRepository

class ActionHolder(
    val source: TrainingRepository,
)
