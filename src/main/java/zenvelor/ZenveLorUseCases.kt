package zenvelor

import app.gateway.ScreenGateway
import training.TrainingRepository
import bravivel.filter.BraviVelFilter

/**
 * Bundles the lesson dependencies; T must match between gateway and filter.
 */
class ZenveLorUseCases<T>(
    val lessonFilter: ScreenGateway<T>,
    val lessonRepository: TrainingRepository,
    val filteredLessons: BraviVelFilter<T>
)
