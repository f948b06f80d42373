package repository

import V7.g
import W7.l
import featureflags.FeatureFlag
import featureflags.FlagState
import java.util.ArrayList

/**
 * Suspend members write flag data; the others return observable handles without suspending.
 */
interface FlagSource {
    suspend fun refreshFlags(featureFlags: ArrayList<String>)

    suspend fun setFlagValue(flag: String, value: Boolean)

    fun watchFlagState(flag: String): g<FlagState>

    suspend fun saveFlag(flag: FeatureFlag)

    suspend fun saveFlagKeys(keys: Iterable<String>)

    fun observeFlagValue(flag: String): l

    fun observeFlagByName(flag: String): l

    fun observeAllFlags(): l

    fun observeCounterFlags(): l
}
