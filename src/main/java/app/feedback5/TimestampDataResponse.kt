/*
 * One utilization point keyed by hour; its value may be null.
 */
package app.feedback5

import kotlinx.serialization.Serializable

@Serializable
data class TimestampDataResponse(
    val hour: Int,
    val value: Int?
)
