/*
 * Grid spec whose two constructor values follow the padding: ZERO selects 2, otherwise 1; SPACE
 * selects 2, otherwise null. Equality and hash use only padding.
 */
package spacing

import grid.GridItemSpec

class ItemPadding(val padding: ButtonImpls) : GridItemSpec<ClickableBoxLayout>(TextFieldsKt.valueField, if (padding == ButtonImpls.ZERO) 2 else 1, if (padding == ButtonImpls.SPACE) 2 else null) {

  override fun equals(other: Any?): Boolean {
    if (other !is ItemPadding) return false
    return padding == other.padding
  }

  override fun hashCode(): Int {
    return padding.hashCode()
  }
}
