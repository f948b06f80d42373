/*
 * Holds a TrainingRepository reference under the name series, with no behavior.
 */
package app.domain.series

import training.source.TrainingRepository

class SeriesCacheHolder(val series: TrainingRepository)
