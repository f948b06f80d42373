package newfeatures

/**
 * One-off actions the new features screen performs.
 */
enum class NewFeaturesEvent {
    CLOSE_ACTIVITY,
}
