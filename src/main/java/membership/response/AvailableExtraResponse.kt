package membership.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Available extra response contains an extra item that is available to the user
 */
@Serializable
@SerialName("nl.sportcity.shared.remote.membership.model.response.AvailableExtraResponse")
data class AvailableExtraResponse(
        @SerialName("background_color") val backgroundColor: String?,
        @SerialName("pressed_state_color") val pressedStateColor: String?,
        val body: String?,
        @SerialName("border_color") val borderColor: String?,
        @SerialName("contract_discount_definition") val contractDiscountDefinitionResponse: ContractDiscountDefinitionResponse?,
        @SerialName("display_name") val displayName: String?,
        @SerialName("header_image_url") val headerImageUrl: String?,
        @SerialName("logo_url") val logoUrl: String?,
        @SerialName("add_contract_url") val additionalContractUrl: String?,
        val name: String?,
        @SerialName("payment_interval") val paymentIntervalResponse: PaymentIntervalResponse?,
        @SerialName("payment_plan_id") val paymentPlanId: Int?,
        val price: Double?,
        @SerialName("promo") val promoResponse: PromoResponse?
)
