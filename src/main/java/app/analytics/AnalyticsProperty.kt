package app.analytics

/**
 * A user property kept by analytics; trackingName is the property name.
 */
enum class AnalyticsProperty {
    BoldTextEnabled,
    CanBookClasses,
    CurrentEmailStatus,
    DarkModeEnabled,
    HasYanga,
    HighContrastEnabled,
    IsMember,
    IsWidgetInstalled,
    Language,
    PreferredFontSize,
    PreferredVenue,
    ReducedMotionEnabled;

    val trackingName: String get() = trackingNameOf(name)
}
