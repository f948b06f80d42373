package app.mapper

import E.l
import java.nio.ByteBuffer

/**
 * Transforms binary data in the form of a ByteArray into a ByteBuffer instance.
 */
class ByteArrayMapper : Mapper<ByteArray, ByteBuffer> {
  /**
   * ByteBuffer.wrap shares the array, so later changes to value show through.
   */
  override fun map(value: ByteArray, mapperContext: l): ByteBuffer = ByteBuffer.wrap(value)
}
