/*
 * Draws an empty band sized, padded and colored by the given panel style.
 */
package app.table

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.lazylist.applyPadding
import style.PanelStyle

@Composable
fun drawSpacer(style: PanelStyle, modifier: Modifier = Modifier) {
    // Padding comes first, so the background covers only the inner height area and not the
    // padding.
    Spacer(
        modifier
            .applyPadding(style.padding)
            .height(style.height)
            .background(style.background)
    )
}
