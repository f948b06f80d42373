/*
 * Parses each string into a Uri with Uri.parse, which does no validation.
 */
package app.mapper

import E.l
import android.net.Uri

class StringToUriMapper : Mapper<String, Uri> {
  override fun map(value: String, mapperContext: l): Uri = Uri.parse(value)
}
