package app.explore.model

/** The two tabs of a category overview, in tab order: the index of a tab is its ordinal. */
enum class TrainingType {
    WORKOUT,
    VIDEO_LESSON,
}
