/*
 * Models a contract as decoded from JSON, nesting the commitment period, payment interval,
 * change-contract and venue payloads as their own response types. The @SerialName keys map
 * snake_case JSON names onto camelCase properties, and every field is nullable.
 */
package membership.response

import kotlinx.datetime.LocalDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Status stays a raw String, so any value the JSON carries is kept as is, and price and
 * discountedPrice arrive as two separate values.
 */
@Serializable
data class ContractResponse(
    @SerialName("additional_contract") val additionalContract: Boolean?,
    @SerialName("background_color") val backgroundColor: String?,
    @SerialName("border_color") val borderColor: String?,
    @SerialName("pressed_state_color") val pressedStateColor: String?,
    @SerialName("change_contract") val changeContract: ChangeContractResponse?,
    @SerialName("commitment_period") val commitmentPeriodResponse: CommitmentPeriodResponse?,
    @SerialName("discounted_price") val discountedPrice: Double?,
    @SerialName("display_name") val displayName: String?,
    @SerialName("header_image_url") val headerImageUrl: String?,
    @SerialName("logo_url") val logoUrl: String?,
    @SerialName("payment_interval") val paymentIntervalResponse: PaymentIntervalResponse?,
    @SerialName("price") val price: Double?,
    @SerialName("start_date") val startDate: LocalDate?,
    @SerialName("end_date") val endDate: LocalDate?,
    @SerialName("status") val status: String?,
    @SerialName("venue") val venueResponse: VenueResponse?,
    @SerialName("venue_count") val venueCount: Int?,
)
