/*
 * Click callback: gathers TAG_LINK annotations at the clicked offset and, if a result comes back,
 * opens its item as a URI.
 */
package app.table

import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString

internal class LinkClickHandler internal constructor(
    val text: AnnotatedString,
    val uriHandler: UriHandler
) : (Int) -> Unit {

  override fun invoke(offset: Int) {
    o7.B_2.V(text.getStringAnnotations("TAG_LINK", offset, offset))?.let {
      uriHandler.openUri(it.item)
    }
  }
}
