/*
 * Gathers static helpers: a one-bit left shift of a 16-byte block with a conditional XOR, two
 * ordinal-based lookups on BookingActionResult, and a field call through q4_2; get() reads through
 * J4_2.
 */
package app.measurement

import app.analytics3.AppSetIdSource
import app.effects.BookingActionResult
import app.snackbar.ClickableBoxLayout
import com.google.android.gms.internal.measurement.J4_2
import com.google.android.gms.internal.measurement.M4_2
import com.google.android.gms.internal.measurement.q4_2
import com.google.android.gms.internal.measurement.z3_2

class MeasurementHelper : AppSetIdSource {
    override fun get(): Any {
        return (J4_2.p.get() as M4_2).d0()
    }

    companion object {
        @JvmStatic
        fun doubleBlock(bs: ByteArray): ByteArray {
            require(bs.size == 16) { "value must be a block." }
            val result = ByteArray(16)
            // Shifts the 128-bit big-endian value left by one bit: each byte's low seven bits move
            // up and take the next byte's top bit, while byte 15 gets no carry.
            for (i in 0..15) {
                result[i] = (bs[i].toInt() shl 1 and 0xfe).toByte()
                if (i < 15) {
                    result[i] = (result[i].toInt() or (bs[i + 1].toInt() shr 7 and 0x01)).toByte()
                }
            }
            // bs[0] is signed, so shr 7 gives -1 when its top bit is set and 0 otherwise; bs[0] =
            // 0x80 therefore XORs 0x87 into byte 15.
            result[15] = (result[15].toInt() xor (0x87 and (bs[0].toInt() shr 7))).toByte()
            return result
        }

        // Branches follow the enum's declaration order.
        @JvmStatic
        fun BookingActionResult.toResultCode(): ClickableBoxLayout =
            when (ordinal) {
                7, 8 -> ClickableBoxLayout.None
                else -> ClickableBoxLayout.Success
            }

        // Branches follow the enum's declaration order; values are string resource ids.
        @JvmStatic
        fun BookingActionResult.toStringResId(): Int? =
            when (ordinal) {
                // Ordinal 0 has no string and yields null, and any ordinal above 8 reaches the
                // throwing else.
                0 -> null
                1 -> 2132018023
                2 -> 2132018024
                3 -> 2132018031
                4 -> 2132018032
                5 -> 2132018033
                6 -> 2132018035
                7 -> 2132018020
                8 -> 2132018021
                else -> throw NoWhenBranchMatchedException()
            }

        /**
         * Throws ClassCastException if the value q4_2.o returns is not a z3_2.
         */
        @JvmStatic
        fun makeFieldImmutable(message: Any, fieldOffset: Long) {
            (q4_2.o(message, fieldOffset) as z3_2<*>).b()
        }
    }
}
