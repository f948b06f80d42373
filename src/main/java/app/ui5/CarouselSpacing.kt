package app.ui5

import androidx.annotation.DimenRes

/**
 * The dimension resources a carousel is laid out with: the margins on its sides, the margins
 * above and below it, and the space between its items.
 */
data class CarouselSpacing(
    @DimenRes val horizontal: Int,
    @DimenRes val vertical: Int,
    @DimenRes val itemSpacing: Int,
)
