/*
 * Holds two groups of helpers in one object. canonicalizeHost is the host entry point: input
 * containing a colon goes through parseIpv6 and is rewritten with the longest zero run compressed,
 * and all other input goes through IDN ASCII conversion, lowercasing and a character check. The
 * second group (allocateHashTable, readEntry, writeEntry, selectBits and findEntry) works on a
 * compact chained hash table. Its bucket array is a byte, short or int array holding 1-based entry
 * numbers, with 0 meaning empty. Each keys element packs hash bits outside the mask with a next
 * link inside it.
 */
package app.net.util

import S7.H_2
import U5.b_2
import com.google.android.gms.internal.measurement.J4_2
import com.google.android.gms.internal.measurement.M4_2
import app.analytics3.d0_2
import java.net.IDN
import java.net.InetAddress
import java.util.Arrays
import java.util.Locale
import k6.d_2
import tm.g

object NetUtils : d0_2 {

    /**
     * Passes its three arguments unchanged, in the same order, to the d_2 constructor, with no
     * checks of its own.
     */
    fun create(
        createConfiguration: Function0<*>,
        callback: Function1<*, *>,
        str: String,
    ): d_2 {
        return d_2(createConfiguration, callback, str)
    }

    /**
     * Picks the narrowest array that can hold the table: 256 or fewer slots give a ByteArray, up
     * to 65536 a ShortArray, and more an IntArray. For example, 512 gives a ShortArray(512).
     * readEntry reads these slots unsigned.
     */
    fun allocateHashTable(expectedSize: Int): Any {
        // highestOneBit equals its input only for powers of two, so 12 (highest bit 8) is
        // rejected, and 1 fails the range check.
        require(expectedSize in 2..(1 shl 30) && Integer.highestOneBit(expectedSize) == expectedSize) {
            "must be power of 2 between 2^1 and 2^30: $expectedSize"
        }
        return when {
            expectedSize <= 0x100 -> ByteArray(expectedSize)
            expectedSize <= 0x10000 -> ShortArray(expectedSize)
            else -> IntArray(expectedSize)
        }
    }

    /**
     * Reads J4_2.p, casts it to M4_2 and converts J() to Int; a value of another type throws
     * ClassCastException.
     */
    override fun a(): Any = (J4_2.p.get() as M4_2).J().toInt()

    /**
     * Returns an InetAddress representing the IPv6 address in `hostname` from `beginIndex` up to `limit`,
     * or null if it is invalid.
     */
    fun parseIpv6(beginIndex: Int, limit: Int, hostname: String): InetAddress? {
        // The 16 address bytes hold two per group, and b is the next byte to write.
        val address = ByteArray(16)
        var b = 0
        // compress is the byte offset just after "::" and stays -1 until one is seen. groupOffset
        // marks where the current group's text starts; it is used for the length check and for the
        // IPv4 rewind.
        var compress = -1
        var groupOffset = -1

        var i = beginIndex
        while (i < limit) {
            if (b == address.size) return null // too many groups

            if (i + 2 <= limit && hostname.startsWith("::", startIndex = i)) {
                if (compress != -1) return null // Multiple '::' compressions
                // b advances by 2 before compress is recorded, so "::" always stands for at least
                // one zero group. As a result, "1:2:3:4:5:6:7::8" fills all 16 bytes early and is
                // rejected.
                b += 2
                i += 2
                compress = b
                // A trailing "::", as in "1::", ends parsing here, and the padding below supplies
                // the zeros.
                if (i == limit) break
                groupOffset = i
            } else {
                // Once a group has been read, the next one must follow a ':'. Right after "::",
                // the group is read in the same pass without this check.
                if (b != 0) {
                    // Expect a colon that separates two groups.
                    if (!hostname.startsWith(":", startIndex = i)) {
                        // A '.' means the last group was really the first IPv4 octet. Its two
                        // bytes are overwritten with octets read again from groupOffset.
                        if (hostname.startsWith(".", startIndex = i)) {
                            // Rewind to the previous group and read the rest as a dotted IPv4 suffix.
                            val lastb = b - 2
                            var ipv4Index = lastb
                            while (groupOffset < limit) {
                                if (ipv4Index == address.size) return null // too many groups
                                if (ipv4Index != lastb) {
                                    if (hostname[groupOffset] != '.') return null
                                    groupOffset++
                                }
                                var value = 0
                                var j = groupOffset
                                while (j < limit) {
                                    val c = hostname[j]
                                    if (c !in '0'..'9') break
                                    // A zero value past the group's first digit means a leading
                                    // zero, so "01" is rejected while a lone "0" is accepted.
                                    if (value == 0 && groupOffset != j) return null // Reject unneeded leading '0's.

                                    value = value * 10 + (c - '0')
                                    // For example, "256" exceeds one byte and makes the whole
                                    // address invalid.
                                    if (value > 0xff) return null // Group is greater than a byte
                                    j++
                                }
                                val groupLength = j - groupOffset
                                if (groupLength == 0) return null // No group value

                                address[ipv4Index] = value.toByte()
                                ipv4Index++
                                groupOffset = j
                            }
                            // Exactly four octets must end where the rewound group plus one more
                            // group would end (lastb + 4 == b + 2). Any other count, or a
                            // non-digit before the end, falls through to null.
                            if (ipv4Index == b + 2) {
                                b += 2
                                break
                            }
                        }
                        return null
                    }
                    i++ // Eat ':'
                }
                groupOffset = i
            }
            var groupValue = 0
            // Hex digits are read until parseHexDigit gives -1. Overlong groups may build large
            // values, but the length check rejects them.
            while (i < limit) {
                val c = HexDigits.parseHexDigit(hostname[i])
                if (c == -1) break
                groupValue = groupValue shl 4
                groupValue += c
                i++
            }
            val groupLength = i - groupOffset
            // An empty group, as in the trailing ':' of "1:", or a group of five or more digits is
            // invalid.
            if (groupLength == 0 || groupLength > 4) return null // Group is the wrong size

            // Each group is stored big-endian, so 0x2001 becomes bytes 0x20 and 0x01.
            address[b++] = ((groupValue ushr 8) and 0xff).toByte()
            address[b++] = (groupValue and 0xff).toByte()
        }

        // Trace for "1::2": b ends at 6 and compress is 4. Bytes 4..5 move to 14..15 and bytes
        // 4..13 are zeroed, giving 1:0:0:0:0:0:0:2.
        if (b != address.size) {
            // Move the groups after the compression to the end and pad the gap with zeroes.
            if (compress == -1) return null // Compression unused, address too small
            System.arraycopy(address, compress, address, address.size - (b - compress), b - compress)
            Arrays.fill(address, compress, compress + (address.size - b), 0.toByte())
        }
        return InetAddress.getByAddress(address)
    }

    /**
     * Takes the bits under mask from second and the rest from first. For example, with first 0xAB,
     * second 0x0F and mask 0x0F, the result is 0xAF.
     */
    fun selectBits(first: Int, second: Int, mask: Int): Int {
        return (first and mask.inv()) or (second and mask)
    }

    /**
     * The table slot at b & mask holds a 1-based entry number. A match needs equal bits outside
     * the mask and b_2.c to pass for the key, and also for the value when values is non-null. On a
     * match the entry is unlinked: the bucket or the predecessor's link bits take its next link.
     * The 0-based index is returned, or -1 if nothing matches. For example, with mask 7 and b
     * 0x2B, the search starts at slot 3 and compares against 0x28.
     */
    fun findEntry(k: Any?, v: Any?, mask: Int, table: Any, keys: IntArray, kArr: Array<Any?>, values: Array<Any?>?): Int {
        val b = H_2.f(k)
        val index = b and mask
        var h = readEntry(index, table)
        if (h == 0) return -1

        val expectedHash = b and mask.inv()
        var prevIndex = -1
        while (true) {
            val entryIndex = h - 1
            val keyAt = keys[entryIndex]

            if ((keyAt and mask.inv()) == expectedHash && b_2.c(k, kArr[entryIndex]) &&
                (values == null || b_2.c(v, values[entryIndex]))
            ) {
                // Found the entry
                val next = keyAt and mask
                if (prevIndex == -1) {
                    writeEntry(index, next, table)
                } else {
                    keys[prevIndex] = selectBits(keys[prevIndex], next, mask)
                }
                return entryIndex
            }

            val next = keyAt and mask
            // A zero link ends the chain, because links are 1-based like the bucket values.
            if (next == 0) return -1 // Reached end of chain

            prevIndex = entryIndex
            h = next
        }
    }

    /**
     * The masks read byte and short slots unsigned, so a stored 0xFF reads as 255, not -1. Any
     * array that is not a byte or short array is cast to IntArray.
     */
    fun readEntry(i: Int, arr: Any): Int {
        return when (arr) {
            is ByteArray -> arr[i].toInt() and 0xff
            is ShortArray -> arr[i].toInt() and 0xffff
            else -> (arr as IntArray)[i]
        }
    }

    /**
     * The value is narrowed to the slot width and the high bits are dropped; readEntry restores it
     * as unsigned.
     */
    fun writeEntry(index: Int, value: Int, arr: Any) {
        when (arr) {
            is ByteArray -> arr[index] = value.toByte()
            is ShortArray -> arr[index] = value.toShort()
            else -> (arr as IntArray)[index] = value
        }
    }

    /** Returns a canonical host string or null if `host` is invalid and should be rejected. */
    fun canonicalizeHost(host: String): String? {
        // Any colon makes the host an IPv6 literal; surrounding brackets are excluded before
        // parsing.
        if (host.contains(":")) {
            val address: InetAddress? = if (host.startsWith("[") && host.endsWith("]")) {
                parseIpv6(
                    1,
                    host.length - 1,
                    host,
                )
            } else {
                parseIpv6(
                    0,
                    host.length,
                    host,
                )
            }
            if (address == null) return null
            val byteArray = address.address
            // Finds the longest run of zero groups that is at least two groups (4 bytes) long.
            // Strict > keeps the earliest of equal runs. For example, 1:0:0:2:0:0:0:3 picks byte 8
            // with size 6.
            if (byteArray.size == 16) {
                // Find the longest run of zero groups, which is written as "::".
                var best = -1
                var bestSize = 0
                var i = 0
                while (i < byteArray.size) {
                    var j = i
                    while (j < 16 && byteArray[j].toInt() == 0 && byteArray[j + 1].toInt() == 0) j += 2

                    if (j - i > bestSize && j - i >= 4) {
                        best = i
                        bestSize = j - i
                    }
                    // Skips past the zero run and the non-zero group that ended it.
                    i = j + 2
                }
                val result = g()
                i = 0
                while (i < byteArray.size) {
                    // At the run start one ':' goes to result.N0 and the run is skipped, and the
                    // next group's separator adds the second colon. So only a run reaching byte
                    // 16, as in "1::", needs the extra ':', while ::1 needs none.
                    if (i == best) {
                        result.N0(':'.code)
                        i += bestSize
                        if (i == 16) {
                            result.N0(':'.code)
                        }
                        continue
                    }
                    if (i > 0) {
                        result.N0(':'.code)
                    }
                    // Joins two bytes big-endian as unsigned, so bytes 0x20 and 0x01 give 0x2001.
                    val group = ((byteArray[i].toInt() and 0xff) shl 8) or (byteArray[i + 1].toInt() and 0xff)
                    result.P0(group.toLong())
                    i += 2
                }
                return result.q0()
            }
            if (byteArray.size == 4) {
                return address.hostAddress
            }
            throw AssertionError("Invalid IPv6 address: '$host'")
        }
        try {
            // IDN.toASCII throws IllegalArgumentException for input it cannot convert; the catch
            // below turns that into null.
            val ascii = IDN.toASCII(host)
            // A fixed Locale.US keeps lowercasing independent of the device locale; the Turkish
            // dotless i is the well-known case.
            val result = ascii.lowercase(Locale.US)
            if (result.isEmpty()) return null

            // Confirm that the lowercased ASCII contains no forbidden characters.
            for (element in result) {
                // Rejects codes 0 through 31 and every code from 127 up.
                if (element.code <= '\u001f'.code || element.code >= '\u007f'.code) {
                    return null // Forbidden control character.
                }
                // Rejects space, '#', '%', '/', ':', '?', '@', '[', backslash and ']'.
                if (" #%/:?@[\\]".indexOf(element) != -1) {
                    return null // Forbidden host character.
                }
            }
            return result
        } catch (e: IllegalArgumentException) {
            return null
        }
    }
}
