/*
 * Wraps a TrainingRepository; VideoPlayerViewModel takes it under the alias ZenveLorService.
 */
package zenvelor

import training.TrainingRepository

class ZenveLorRepositoryHolder(
    val repository: TrainingRepository
)
