package nl.syrirel.presentation.user.profile.model

/**
 * The screen the profile was opened from, passed as the "origin" navigation argument and
 * reported with the profile's analytics. Unknown when the opener is not known.
 */
enum class ProfileOrigin {
    Home,
    Book,
    Workouts,
    Performance,
    Unknown,
}
