/*
 * Wraps a single BookingSource as a public read-only property.
 */
package booking.validation

class SourceHolder(val source: BookingSource)
