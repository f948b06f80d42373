/*
 * Writes one snapshot of user properties to the tracker: language, dark mode, widget state and
 * values taken from the profile. A null profile marks the user as not a member and passes null for
 * every profile-derived property.
 */
package app.analytics

import java.util.Locale
import membership.user.EmailStatus as Status
import membership.user.UserProfile

class UserPropertiesUpdate(private val handler: UserPropertiesHandler) {

    /**
     * Read through the handler on each access rather than stored here.
     */
    private val tracker get() = handler.tracker

    suspend operator fun invoke(
        appLanguage: Locale,
        isDarkModeEnabled: Boolean,
        userProfile: UserProfile?,
        isWidgetInstalled: Boolean
    ) {
        // Only the language code is sent, so en-GB and en-US both give "en".
        tracker.setUserProperty(AnalyticsProperty.Language, appLanguage.language)
        tracker.setBooleanUserProperty(
            AnalyticsProperty.DarkModeEnabled,
            isDarkModeEnabled
        )
        tracker.setBooleanUserProperty(
            AnalyticsProperty.CanBookClasses,
            userProfile?.hasGroupLessons
        )
        // Any non-null profile counts as a member, whatever its contents.
        tracker.setBooleanUserProperty(AnalyticsProperty.IsMember, userProfile != null)
        tracker.setBooleanUserProperty(
            AnalyticsProperty.IsWidgetInstalled,
            isWidgetInstalled
        )
        // Verified is reported as "confirmed"; every other status keeps a snake_case form of its
        // name, and no profile or no email gives null.
        tracker.setUserProperty(
            AnalyticsProperty.CurrentEmailStatus,
            when (userProfile?.email?.status) {
                Status.Blank -> "blank"
                Status.Verified -> "confirmed"
                Status.NotUnique -> "not_unique"
                Status.MustConfirm -> "must_confirm"
                Status.ShouldConfirm -> "should_confirm"
                Status.MustSet -> "must_set"
                Status.MustUniquify -> "must_uniquify"
                null -> null
            }
        )
        tracker.setUserProperty(
            AnalyticsProperty.PreferredVenue,
            userProfile?.preferredVenueId
        )
        tracker.setBooleanUserProperty(
            AnalyticsProperty.HasYanga,
            userProfile?.hasYanga
        )
    }
}
