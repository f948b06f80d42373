/*
 * Records the density and widens the stored item size in dp to fit each newly measured size.
 */
package app.ui.schedule

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

class SizeChangeHandler(val density: Density, val state: SelectorState) : (IntSize) -> Unit {
  override fun invoke(intSize: IntSize) {
    val dpSize = with(density) { intSize.toSize().toDpSize() }
    state.density = density.density
    val old = state.itemSize
    // The stored size only ever grows
    if (dpSize.width > old.width || dpSize.height > old.height) {
      // Each side grows on its own: an old size of 40×30 dp and a new one of 50×20 dp give 50×30
      // dp.
      state.itemSize = DpSize(
        width = maxOf(dpSize.width, old.width),
        height = maxOf(dpSize.height, old.height)
      )
    }
  }
}
