package app.feedback

/**
 * The app features members can give feedback on (see FeatureTypeMapping for their API names).
 */
enum class FeatureId {
    BraviVel,
    Statistics,
    Awards,
    Bookings,
    Train,
    Workouts,
}
