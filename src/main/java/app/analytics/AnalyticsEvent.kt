package app.analytics

/**
 * A key event sent to analytics; trackingName is the event name.
 */
enum class AnalyticsEvent {
    BarNavigation,
    BookCategory,
    BookSpotsAvailable,
    Clickout,
    ExerciseFinish,
    Expand,
    FilterActivity,
    Login,
    Search,
    WorkoutFinish;

    val trackingName: String get() = trackingNameOf(name)
}
