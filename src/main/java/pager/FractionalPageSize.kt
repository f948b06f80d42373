/*
 * Sizes each pager page to nine tenths of the available space and ignores spacing, so 1000 px
 * gives 900.
 */
package pager

import androidx.compose.foundation.pager.PageSize
import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Density

@Stable
class FractionalPageSize() : PageSize {
    override fun Density.calculateMainAxisPageSize(availableSpace: Int, pageSpacing: Int): Int = (availableSpace * 0.9f).toInt()
}
