package performance.ui

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.ImmutableList as PersistentList

/**
 * The private primary constructor keeps callers from choosing the type. Every instance is built
 * through the public constructor below.
 */
@Immutable
data class ElroRenUIModel private constructor(
    val type: PerformanceDataType,
    val frontImageUrl: String,
    val backImageUrl: String,
    val targetedMusclesNames: PersistentList<String>,
) {
    // The type is always a week streak but still takes part in equals, hashCode and toString.
    constructor(
        frontImageUrl: String,
        backImageUrl: String,
        targetedMusclesNames: PersistentList<String>,
    ) : this(PerformanceDataType.WEEK_STREAK, frontImageUrl, backImageUrl, targetedMusclesNames)
}
