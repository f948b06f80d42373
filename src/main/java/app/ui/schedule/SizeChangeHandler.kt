package app.ui.schedule

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

class SizeChangeHandler(val density: Density, val state: SelectorState) : (IntSize) -> Unit {
  override fun invoke(intSize: IntSize) {
    // Converting to dp with this density keeps the comparison in the same unit as the stored size.
    val dpSize = with(density) { intSize.toSize().toDpSize() }
    val old = state.size
    // The stored size only ever grows
    if (dpSize.width > old.width || dpSize.height > old.height) {
      state.size = DpSize(
        width = M5.l.h(dpSize.width, old.width),
        height = M5.l.h(dpSize.height, old.height)
      )
    }
  }
}
