/*
 * Produces a File for URIs whose scheme is file or absent and whose path passes the helper checks;
 * every other URI maps to null.
 */
package app.mapper

import E.l
import J.f_2
import J7.u_2
import android.net.Uri
import java.io.File
import o7.B_2

class UriToFileMapper : Mapper<Uri, File?> {
  override fun map(value: Uri, mapperContext: l): File? = when {
    !f_2.e(value) && value.hasFileSchemeThatPointsToAPath -> value.file
    else -> null
  }

  // A missing scheme is treated like the "file" scheme
  private val Uri.hasFileSchemeThatPointsToAPath: Boolean
    get() {
      return (scheme == null
        || scheme == "file")
        && u_2.Z(path ?: "", '/')
        && B_2.V(pathSegments) != null
    }

  /**
   * A scheme-less URI becomes a File of its whole string, while a file URI uses only its path.
   */
  private val Uri.file: File?
    get() = when (scheme) {
      "file" -> File(path ?: return null)
      else -> File(toString())
    }
}
