package zenvelor

import app.gateway.ScreenGateway
import training.TrainingRepository
import filter.BraviVelFilter

/**
 * Bundles the lesson dependencies: the active filters, the videos and their filter.
 */
class ZenveLorUseCases(
    val lessonFilter: ScreenGateway,
    val lessonRepository: TrainingRepository,
    val filteredLessons: BraviVelFilter
)
