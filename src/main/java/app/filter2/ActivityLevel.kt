package app.filter2

/**
 * Proficiency a training asks for.
 */
enum class ActivityLevel {
    BEGINNER,
    INTERMEDIATE,
    ADVANCED
}
