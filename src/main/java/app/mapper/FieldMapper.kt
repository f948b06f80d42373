/*
 * Returns the i field of each r_2 value, with no conversion.
 */
package app.mapper

import E.l
import hm.r_2

class FieldMapper : Mapper<r_2, Any> {
  override fun map(value: r_2, mapperContext: l): Any = value.i
}
