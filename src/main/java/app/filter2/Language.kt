package app.filter2

/**
 * Spoken language of a workout video.
 */
enum class Language {
    ENGLISH,
    DUTCH
}
