package bravivel.filter

import app.gateway.ScreenGateway

/**
 * Struct class to hold a repository
 */
class LessonRepositoryHolder(val repository: ScreenGateway)
