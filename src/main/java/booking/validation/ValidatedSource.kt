/*
 * Pairs a BookingSource with a BookingValidator, both exposed as read-only properties.
 */
package booking.validation

class ValidatedSource(
    val source: BookingSource,
    val validator: BookingValidator
)
