package bravivel.filter

import app.gateway.ScreenGateway

/**
 * Keeps the repository private and exposes no members of its own.
 */
class LessonRepositoryProvider(private val repository: ScreenGateway)
