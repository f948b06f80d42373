package bravivel.filter

import app.gateway.ScreenGateway

/**
 * Wrapper class for repository
 */
class LessonRepositoryWrapper(private val repository: ScreenGateway)
