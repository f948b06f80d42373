/*
 * Builds a Contract by passing seven column values straight to the matching parameters; only
 * endDate may be null. ContractCursorMapper feeds it values read from a query row.
 */
package app.profile2

import app.club.model.Contract

/**
 * Maps the columns of a contract row to a [Contract].
 */
internal class ContractBuilder : (String, String, String, String, String?, String, String) -> Contract {
    override fun invoke(
        id: String,
        membershipNumber: String,
        name: String,
        startDate: String,
        endDate: String?,
        paymentPeriod: String,
        status: String
    ): Contract = Contract(
        id = id,
        membershipNumber = membershipNumber,
        name = name,
        startDate = startDate,
        endDate = endDate,
        paymentPeriod = paymentPeriod,
        status = status
    )
}
