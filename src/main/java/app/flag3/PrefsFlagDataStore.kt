/*
 * Keeps boolean flags in the "flags" SharedPreferences file and mirrors each one into a
 * ValueCache, whose flows observers collect. When a flow starts, flags that have an older source
 * first move any value still there into the matching new key, then the stored value is read into
 * the cache. setFlag removes that older entry before writing, so a later observation cannot
 * migrate it over the new value. Flags without an older source skip the move and only read the new
 * key.
 */
package app.flag3

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import app.cache.ValueCache
import flags.Flag
import app.flag2.FlagSource
import app.flow.FlowHolder
import app.prefs.LegacyPrefs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onStart

internal class PrefsFlagDataStore(
    private val context: Context,
    flowHolder: FlowHolder,
) : FlagSource {

    /**
     * The app's default SharedPreferences file is where the older value for UserGoalFeedbackGiven
     * is read from.
     */
    private val legacyUserGoalPrefs by lazy {
        PreferenceManager.getDefaultSharedPreferences(context)
    }
    private val legacyWidgetPrefs by lazy {
        context.getSharedPreferences("yanga_banner", Context.MODE_PRIVATE)
    }
    private val legacyPushPrefs by lazy {
        context.getSharedPreferences("push_permissions_shown", Context.MODE_PRIVATE)
    }
    /**
     * This opens the same "yanga_banner" file as legacyWidgetPrefs; the two differ only in the
     * keys read from them.
     */
    private val legacyYangaPrefs by lazy {
        context.getSharedPreferences("yanga_banner", Context.MODE_PRIVATE)
    }
    private val flagPrefs by lazy {
        context.getSharedPreferences("flags", Context.MODE_PRIVATE)
    }
    private val cache = ValueCache<Flag, Boolean>(flowHolder.scope)

    /**
     * filterNotNull drops any null the cache emits, so only flags with a known value reach
     * collectors.
     */
    override fun observeFlag(flag: Flag): Flow<Boolean> =
        cache[flag]
            .onStart {
                // Move legacy values into flagPrefs before reading the flag
                when (flag) {
                    // These flags have no older source, so nothing is moved.
                    Flag.SeenOnboarding,
                    Flag.SeenEmailVerificationNotice,
                    Flag.SeenManualPaymentWarning,
                    Flag.FirebaseMessagingTokenCleared,
                    Flag.HasSeenIncompleteMessage,
                    Flag.SeenDuplicateEmailAlert -> Unit
                    // With invert, an old value of true is stored as false under
                    // "KeyWidgetBannerDisabled", and false becomes true.
                    Flag.WidgetBannerEnabled ->
                        migrateLegacyFlag(
                            preferences = legacyWidgetPrefs,
                            legacyKey = "KEY_IS_BANNER_ENABLED",
                            key = "KeyWidgetBannerDisabled",
                            invert = true
                        )
                    Flag.UserGoalFeedbackGiven ->
                        migrateLegacyFlag(
                            preferences = legacyUserGoalPrefs,
                            legacyKey = "HasWeeklyGoalFeedbackBeenProvided",
                            key = "KeyWeeklyGoalFeedback",
                            invert = false
                        )
                    Flag.YangaPlusBannerEnabled ->
                        migrateLegacyFlag(
                            preferences = legacyYangaPrefs,
                            legacyKey = "KeyYangaBannerDismissed",
                            key = "KeyYangaBannerDisabled",
                            invert = false
                        )
                    // The legacy value is a string; toBoolean gives true only for "true" in any
                    // case. Only a legacy value still there is moved.
                    Flag.CalendarPermissionShown -> {
                        val legacy = LegacyPrefs.getString(context, "calendar_access", "")

                        // setFlag then calls LegacyPrefs.remove on the same key before writing the
                        // new one.
                        if (legacy.isNotEmpty()) setFlag(Flag.CalendarPermissionShown, legacy.toBoolean())
                    }

                    Flag.GoogleFitPermissionShown -> {
                        val legacy = LegacyPrefs.getString(context, "google_fit_access", "")

                        if (legacy.isNotEmpty()) setFlag(Flag.GoogleFitPermissionShown, legacy.toBoolean())
                    }

                    Flag.PushPermissionsShown ->
                        migrateLegacyFlag(
                            preferences = legacyPushPrefs,
                            legacyKey = "PUSH_PERMISSIONS_SHOWN",
                            key = "KeyPushPermissionsShown",
                            invert = false
                        )
                }
                // This read comes after the migration so a moved value is seen; a missing key
                // gives false.
                cache[flag] = flagPrefs.getBoolean(flag.keyName, false)
            }
            .filterNotNull()

    /**
     * The older entry is removed first so observeFlag's migration cannot later overwrite the value
     * written here.
     */
    override suspend fun setFlag(flag: Flag, enabled: Boolean) {
        when (flag) {
            Flag.SeenOnboarding,
            Flag.SeenEmailVerificationNotice,
            Flag.SeenManualPaymentWarning,
            Flag.FirebaseMessagingTokenCleared,
            Flag.HasSeenIncompleteMessage,
            Flag.SeenDuplicateEmailAlert -> Unit
            Flag.WidgetBannerEnabled -> legacyWidgetPrefs.edit(commit = true) { remove("KEY_IS_BANNER_ENABLED") }
            Flag.UserGoalFeedbackGiven -> legacyUserGoalPrefs.edit(commit = true) { remove("HasWeeklyGoalFeedbackBeenProvided") }
            Flag.YangaPlusBannerEnabled -> legacyYangaPrefs.edit(commit = true) { remove("KeyYangaBannerDismissed") }
            Flag.CalendarPermissionShown -> LegacyPrefs.remove(context, "calendar_access")
            Flag.GoogleFitPermissionShown -> LegacyPrefs.remove(context, "google_fit_access")

            Flag.PushPermissionsShown -> legacyPushPrefs.edit(commit = true) { remove("PUSH_PERMISSIONS_SHOWN") }
        }
        flagPrefs.edit(commit = true) { putBoolean(flag.keyName, enabled) }
        // The cache is updated only after the synchronous commit, so observers never see a value
        // that is not yet on disk.
        cache[flag] = enabled
    }

    /**
     * The new key strings passed here equal the constants keyName returns, so a migrated value
     * lands where observeFlag reads it.
     */
    fun migrateLegacyFlag(
        preferences: SharedPreferences,
        legacyKey: String,
        key: String,
        invert: Boolean,
    ) {
        // Without this check an absent old key would write the default false over a value already
        // in flagPrefs; removing the old key also makes the move run only once.
        if (preferences.contains(legacyKey)) {
            val value = preferences.getBoolean(legacyKey, false)
            preferences.edit(commit = true) { remove(legacyKey) }
            val newValue = if (invert) !value else value
            flagPrefs.edit(commit = true) { putBoolean(key, newValue) }
        }
    }

    private companion object {
        const val KeyHasSeenIncompleteMessage = "KeyHasSeenIncompleteMessage"
        const val KeySeenOnboarding = "KeySeenOnboarding"
        const val KeyFirebaseMessagingTokenCleared = "KeyFirebaseMessagingTokenCleared"
        const val KeySeenUnverifiedMessage = "KeySeenUnverifiedMessage"

        const val KeyWidgetBannerDisabled = "KeyWidgetBannerDisabled"
        const val KeyYangaBannerDisabled = "KeyYangaBannerDisabled"
        const val KeyWeeklyGoalFeedback = "KeyWeeklyGoalFeedback"
        const val KeyPushPermissionsShown = "KeyPushPermissionsShown"
        const val KeySeenDuplicateMessage = "KeySeenDuplicateMessage"

        const val KeyCalendarPermissionShown = "KeyCalendarPermissionShown"
        const val KeyGoogleFitPermissionShown = "KeyGoogleFitPermissionShown"

        /**
         * The when has no else branch, so every Flag needs a key here before the code compiles.
         */
        val Flag.keyName: String
            get() = when (this) {
                Flag.HasSeenIncompleteMessage -> KeyHasSeenIncompleteMessage
                Flag.SeenOnboarding -> KeySeenOnboarding
                // Both flags share one key, so setting either one changes what the other reads
                // from disk. Its cache entry is only refreshed when it is next observed.
                Flag.SeenManualPaymentWarning,
                Flag.SeenEmailVerificationNotice -> KeySeenUnverifiedMessage

                Flag.WidgetBannerEnabled -> KeyWidgetBannerDisabled
                Flag.YangaPlusBannerEnabled -> KeyYangaBannerDisabled
                Flag.UserGoalFeedbackGiven -> KeyWeeklyGoalFeedback
                Flag.PushPermissionsShown -> KeyPushPermissionsShown
                Flag.SeenDuplicateEmailAlert -> KeySeenDuplicateMessage
                Flag.FirebaseMessagingTokenCleared -> KeyFirebaseMessagingTokenCleared

                Flag.CalendarPermissionShown -> KeyCalendarPermissionShown
                Flag.GoogleFitPermissionShown -> KeyGoogleFitPermissionShown
            }
    }
}
