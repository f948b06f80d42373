/*
 * Pairs a discount definition id with its price for JSON decoding.
 */
package membership.response

import kotlinx.serialization.Serializable

@Serializable
data class ContractDiscountDefinitionResponse(
    val id: Int?,
    val price: Double?,
)
