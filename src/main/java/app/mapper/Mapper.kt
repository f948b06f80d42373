package app.mapper

import E.l

/**
 * Converts a value of type [T] into a value of type [V]; [mapperContext] supplies the Android context.
 */
interface Mapper<T, V> {
  /**
   * V may be nullable; several mappers return null for unsupported input.
   */
  fun map(value: T, mapperContext: l): V
}
