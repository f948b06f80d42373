/*
 * Holds a shared empty big-endian buffer and copies a byte range between buffers by absolute
 * index, leaving each buffer's own position and limit unchanged.
 */
package buffer

import java.nio.ByteBuffer
import java.nio.ByteOrder

object BufferUtils {

    @JvmField
    val EMPTY_BUFFER: ByteBuffer = ByteBuffer.allocate(0).order(ByteOrder.BIG_ENDIAN)

    @JvmStatic
    fun copyBytes(
        source: ByteBuffer,
        destination: ByteBuffer,
        sourceIndex: Int,
        count: Int,
        destinationIndex: Int
    ) {

        // Writable heap buffers take a direct System.arraycopy, and arrayOffset is added so that
        // slices of a larger array land at the right place.
        if (source.hasArray() && destination.hasArray() && !source.isReadOnly && !destination.isReadOnly) {

            val srcArray = source.array()
            val srcOffset = source.arrayOffset() + sourceIndex

            val dstArray = destination.array()
            val dstOffset = destination.arrayOffset() + destinationIndex

            System.arraycopy(srcArray, srcOffset, dstArray, dstOffset, count)

        } else {
            val src = source.duplicate()
            src.position(sourceIndex)
            src.limit(sourceIndex + count)

            val dst = destination.duplicate()
            dst.position(destinationIndex)
            dst.put(src)
        }
    }


}
