/*
 * Only keeps a TrainingRepository reachable through its read-only source property.
 */
package app.content.holder

import training.source.TrainingRepository

class ErrorHolder(
    val source: TrainingRepository,
)
