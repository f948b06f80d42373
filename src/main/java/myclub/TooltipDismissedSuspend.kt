package myclub

import flags.CounterFlag

/**
 * Marks the My Club tooltip as dismissed.
 */
internal suspend fun MyClubViewModel.tooltipDismissedSuspend() {
    // Writes only the SeenMyClubTooltip flag, through localPrefs.
    localPrefs.source.disable(CounterFlag.SeenMyClubTooltip)
}
