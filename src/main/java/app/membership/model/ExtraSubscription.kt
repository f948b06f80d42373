/*
 * Immutable record of an extra subscription's display data, price, payment interval, promo and
 * discount; every field is nullable, so readers must handle each absent value.
 */
package app.membership.model

data class ExtraSubscription(
    val name: String?,
    val displayName: String?,
    val paymentPlanId: Int?,
    val price: Double?,
    val headerImageUrl: String?,
    val logoUrl: String?,
    val backgroundColorHex: String?,
    val borderColorHex: String?,
    val pressedStateColorHex: String?,
    val body: String?,
    val additionalContractUrl: String?,
    val paymentInterval: PaymentInterval?,
    val promo: ExtraSubscriptionPromo?,
    val discountDefinition: ExtraSubscriptionDiscountDefinition?
)
