/*
 * Describes a commitment period as a serializable JSON payload with a nullable label, length and
 * dates.
 */
package membership.response

import kotlinx.datetime.LocalDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both dates use LocalDate's default ISO text form.
 */
@Serializable
data class CommitmentPeriodResponse(
    val label: String?,
    val days: Int?,
    val months: Int?,
    @SerialName("end_date") val endDate: LocalDate?,
    @SerialName("start_date") val startDate: LocalDate?,
)
