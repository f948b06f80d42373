/*
 * Helpers that build symmetric PaddingValues2 values and apply chosen sides of one to a Modifier.
 * Each extension reads only the fields it names; for example, paddingTop ignores start, end and
 * bottom.
 */
package app.ui.lazylist

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// start is used for both horizontal sides, top for both vertical sides
fun createPadding(start: Dp = 0.dp, top: Dp = 0.dp): PaddingValues2 {
    // For example, createPadding(8.dp, 4.dp) gives start and end of 8dp and top and bottom of 4dp.
    return PaddingValues2(start, top, start, top)
}

@Stable
fun Modifier.applyPadding(padding: PaddingValues2): Modifier {
    return this.padding(padding.start, padding.top, padding.end, padding.bottom)
}

@Stable
fun Modifier.paddingBottom(padding: PaddingValues2): Modifier {
    return this.padding(bottom = padding.bottom)
}

@Stable
fun Modifier.paddingTop(padding: PaddingValues2): Modifier {
    return this.padding(top = padding.top)
}

@Stable
fun Modifier.paddingHorizontal(padding: PaddingValues2): Modifier {
    return this.padding(start = padding.start, end = padding.end)
}
