package debug

import flags.Flag

/**
 * Writes the inverse of the value currently held in flagsSummary.
 */
internal suspend fun DebugViewModel.FlagToggler(feature: Flag) {
    // Flags without a known value are left untouched.
    counterRepository.setFlag(
        feature,
        flagsSummary.value[feature]?.not() ?: return
    )
}
