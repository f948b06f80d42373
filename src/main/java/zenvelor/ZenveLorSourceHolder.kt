/*
 * Wraps a TrainingRepository; SendVideoStatisticsCoroutine finds workouts through it as
 * lessonRepository.
 */
package zenvelor

import training.TrainingRepository

class ZenveLorSourceHolder(
    val repository: TrainingRepository
)
