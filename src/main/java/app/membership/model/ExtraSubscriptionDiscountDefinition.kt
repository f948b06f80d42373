/*
 * Pairs an optional discount id with an optional price; either may be null.
 */
package app.membership.model

data class ExtraSubscriptionDiscountDefinition(
    val id: Int?,
    val price: Double?
)
