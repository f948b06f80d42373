/*
 * Implements java.io.Serializable, so both fields must also be serializable at runtime.
 */
package performance.ui

import fitness.performance.TrainedMuscle
import java.io.Serializable

data class TargetedMusclesUIModel(
    val performanceDataType: PerformanceDataType,
    val elroRen: TrainedMuscle,
) : Serializable
