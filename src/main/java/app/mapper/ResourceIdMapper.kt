/*
 * Turns a resource id into an android.resource URI for the context's own package, or null when the
 * id names no resource.
 */
package app.mapper

import E.l
import android.content.res.Resources
import android.net.Uri

class ResourceIdMapper : Mapper<Int, Uri?> {
  override fun map(value: Int, mapperContext: l): Uri? {
    val androidContext = mapperContext.a
    val resId = value

    return try {
      // Unknown ids throw NotFoundException, which is caught below and mapped to null.
      when (androidContext.resources.getResourceEntryName(resId)) {
        null -> null
        else -> Uri.parse("android.resource://${androidContext.packageName}/$resId")
      }
    } catch (e: Resources.NotFoundException) {
      null
    }
  }
}
