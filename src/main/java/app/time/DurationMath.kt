package app.time

/**
 * Helpers for dividing a seconds-plus-nanoseconds amount without first forming the full nanosecond
 * count.
 */
object DurationMath {
    /** Powers of ten from `10^0` up to `10^9`. */
    @JvmField
    val POWERS_OF_TEN: IntArray = intArrayOf(1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000, 1000000000)

    /**
     * Computes `(seconds * 1_000_000_000 + nanos) / divisor` without overflowing on the intermediate product.
     * @throws ArithmeticException if the result overflows a long, or if [divisor] is zero
     */
    @JvmStatic
    fun multiplyDivide(
        seconds: Long,
        nanos: Long,
        divisor: Long,
    ): Long {
        var s: Long = seconds
        var n: Long = nanos

        // Give both parts the same sign
        if (s > 0 && n < 0) {
            // Borrow one second so both parts share a sign, e.g. s = 2, n = -300 becomes s = 1, n
            // = 999_999_700. The remainders summed below then never cancel.
            s -= 1
            n += 1_000_000_000
        } else if (s < 0 && n > 0) {
            s += 1
            n -= 1_000_000_000
        }

        // Without whole seconds there is nothing to overflow. A zero divisor throws
        // ArithmeticException here.
        if (s == 0L) return n / divisor

        // Quotient and remainder of s * 1_000_000_000 / divisor
        val secondsAndNanos: SecondsAndNanos = if (s != 0L) {
            var sToNanos: Long = s * 1_000_000_000L
            // A product that does not divide back to s has overflowed. Zero marks that, since s is
            // non-zero here.
            if (sToNanos / 1_000_000_000L != s) {
                sToNanos = 0L
            }
            when {
                sToNanos != 0L -> SecondsAndNanos(sToNanos / divisor, sToNanos % divisor)
                // These two cases give an exact quotient without the 128-bit path.
                1_000_000_000L == divisor -> SecondsAndNanos(s, 0L)
                s == divisor -> SecondsAndNanos(1_000_000_000L, 0L)
                else -> {
                    // The product overflows a long: build it as a 128-bit value from 32-bit halves
                    val signPart: Long = (if (s >= 0L) 0L else -1L) * 1_000_000_000L
                    val highPart: Long = ((s shr 32) and 0xffffffffL) * 1_000_000_000L
                    val lowPart: Long = (s and 0xffffffffL) * 1_000_000_000L
                    val middle: Long = (highPart and 0xffffffffL) + ((lowPart shr 32) and 0xffffffffL)
                    val upper: Long = ((middle shr 32) and 0xffffffffL) + (signPart and 0xffffffffL) +
                        ((highPart shr 32) and 0xffffffffL)
                    var low: Long = (lowPart and 0xffffffffL) or ((middle and 0xffffffffL) shl 32)
                    var high: Long = ((((upper shr 32) and 0xffffffffL) + ((signPart shr 32) and 0xffffffffL)) shl 32) or
                        (upper and 0xffffffffL)

                    // The top bit of the 128-bit value gives the sign. The division below works on
                    // the magnitude.
                    val sign: Int = if (((high shr 63) and 1L) == 1L) -1 else 1
                    if (sign == -1) {
                        // Negate the 128-bit value
                        low = low.inv() + 1L
                        high = high xor -1L
                        if (low == 0L) {
                            high += 1L
                        }
                    }

                    // Long division of the 128-bit magnitude by the divisor, one bit at a time
                    var quotient: Long = 0L
                    var remainder: Long = 0L
                    for (bit in 127 downTo 0) {
                        remainder = (remainder shl 1) or ((if (bit < 64) low shr bit else high shr (bit - 64)) and 1L)
                        // A negative remainder means its top bit was shifted out, so it certainly
                        // exceeds the divisor.
                        if (remainder >= divisor || remainder < 0L) {
                            remainder -= divisor
                            // A quotient bit at position 63 or above cannot be held in a positive
                            // long.
                            if (bit >= 63) {
                                throw ArithmeticException("The result of a multiplication followed by division overflows a long")
                            }
                            quotient = quotient or (1L shl bit)
                        }
                    }
                    val signLong: Long = sign.toLong()
                    SecondsAndNanos(signLong * quotient, signLong * remainder)
                }
            }
        } else {
            SecondsAndNanos(0L, 0L)
        }

        // Both remainders share a sign, so their sum can carry one more unit into the quotient.
        // For example, 1 s + 500_000_000 ns over 3 gives 333_333_333 + 166_666_666 + (1 + 2) / 3 =
        // 500_000_000.
        val addExact: Long = Math.addExact(n / divisor, Math.addExact(n % divisor, secondsAndNanos.nanos) / divisor)
        return Math.addExact(secondsAndNanos.seconds, addExact)
    }
}
