package flags

/**
 * Boolean flags kept on the device; each is stored under its own key (see PrefsFlagDataStore).
 */
enum class Flag {
    SeenOnboarding,
    SeenEmailVerificationNotice,
    SeenManualPaymentWarning,
    FirebaseMessagingTokenCleared,
    HasSeenIncompleteMessage,
    WidgetBannerEnabled,
    UserGoalFeedbackGiven,
    YangaPlusBannerEnabled,
    CalendarPermissionShown,
    GoogleFitPermissionShown,
    PushPermissionsShown,
    SeenDuplicateEmailAlert,
}
