/*
 * Holds a Short as an unsigned 16-bit value: ordering and text mask it with 0xFFFF, so a raw -1
 * sorts and prints as 65535.
 */
package app.result

class UShort(val data: Short) : Comparable<UShort> {

    override fun compareTo(other: UShort): Int = data.toInt().and(0xFFFF).compareTo(other.data.toInt().and(0xFFFF))

    override fun equals(other: Any?): Boolean = other is UShort && data == other.data

    override fun hashCode(): Int = data.hashCode()

    override fun toString(): String = data.toInt().and(0xFFFF).toString()
}
