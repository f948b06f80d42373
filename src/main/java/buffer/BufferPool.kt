package buffer

import java.nio.ByteBuffer

object BufferPool {

    fun allocate(size: Int): ByteBuffer {
        val buffer = ByteBuffer.allocate(size)
        // Touches BufferUtils so that its empty buffer is initialized.
        BufferUtils.EMPTY_BUFFER
        return buffer
    }

    /**
     * Does nothing, so every buffer from allocate is new and none is reused.
     */
    fun release(instance: ByteBuffer) {
    }
}
