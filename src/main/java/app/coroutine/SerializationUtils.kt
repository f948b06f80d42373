/*
 * Serialization helpers: decoding an element through B_2 with a discriminator, building a
 * MissingFieldException from presence bitmasks, a null-guarded two-argument call, a 32-bit hash
 * mixing step, and an integer supplier.
 */
package app.coroutine

import com.google.android.gms.internal.measurement.J4_2
import com.google.android.gms.internal.measurement.M4_2
import app.analytics3.d0_2
import kotlinx.serialization.MissingFieldException
import m8.b_2
import q8.s0_2
import r8.c_2
import r8.w_2
import s8.B_2
import java.util.ArrayList

fun <T> c_2.decodeWithDiscriminator(
    discriminator: String,
    element: w_2,
    deserializer: b_2<T>
): T = B_2(this, element, discriminator, deserializer.a()).w(deserializer)

fun throwMissingFields(seen0: Int, mask0: Int, descriptor: s0_2) {
    val missingFields: MutableList<String> = ArrayList()
    // Bits set in mask0 but not in seen0 mark missing fields; for example, seen0 0b01 and mask0
    // 0b11 give 0b10, which reports field index 1.
    var mask = seen0.inv() and mask0
    // All 32 bits are scanned, and bit i names descriptor.e[i].
    for (i in 0..31) {
        if (mask and 0x1 != 0) {
            missingFields.add(descriptor.e[i])
        }
        mask = mask ushr 0x1
    }
    val serialName = descriptor.a
    val message =
        if (missingFields.size == 1) "Field '${missingFields[0]}' is required for type with serial name '$serialName', but it was missing" else "Fields $missingFields are required for type with serial name '$serialName', but they were missing"
    throw MissingFieldException(missingFields, message, null)
}

fun invokeIfNotNull(block: A7.p_2<Any?, Any?, Any?>, first: Any?, second: Any?): Any? =
    if (first != null && second != null) block.invoke(first, second) else null

fun hashMix(k: Int): Int {
    // The Long constant keeps the product in Long until toInt() truncates it for the rotation.
    val a = k * 0xcc9e2d51L
    val b = a.toInt().rotateLeft(15)
    return (b * 0x1b873593L).toInt()
}

open class MeasurementIntFlagSupplier : d0_2 {
    override fun a(): Any = (J4_2.p.get() as M4_2).R().toInt()
}
