package app.analytics

/**
 * A parameter of an analytics event or screen view; trackingName is the parameter key.
 */
enum class AnalyticsParam {
    AwardName,
    ClickoutText,
    Enabled,
    ExerciseName,
    ExpansionText,
    FilterType,
    Name,
    NavigationType,
    Query,
    ScanResult,
    Source,
    WorkoutCategory,
    WorkoutFullName;

    val trackingName: String get() = trackingNameOf(name)
}
