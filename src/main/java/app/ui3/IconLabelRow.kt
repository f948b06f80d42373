/*
 * Shows a tinted drawable beside a text label in a row, lining the icon's bottom edge up with the
 * bottom of the label's first line instead of the row's top. The label's own layout result, kept
 * in remembered state, supplies that first-line position.
 */
package app.ui3

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextLayoutResult
import app.lifecycle2.textFor
import app.ui.text.UiText
import app.theme2.Spacing
import app.theme2.ThemeLocals

@Composable
fun IconWithLabel(
    @DrawableRes resId: Int,
    text: UiText,
    modifier: Modifier = Modifier
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(Spacing.spacing4),
        verticalAlignment = Alignment.Top,
        modifier = modifier
    ) {
        // Filled by the onTextLayout handler below; the text aligns by its first line's bottom.
        val layoutState = remember { mutableStateOf<TextLayoutResult?>(null) }
        // Its alignment value is its full measured height, which is its bottom edge.
        Image(
            painter = painterResource(resId),
            contentDescription = null,
            modifier = Modifier.alignBy { h -> h.measuredHeight },
            colorFilter = ColorFilter.tint(ThemeLocals.dimensLocal.current.neutral0)
        )
        // Row places both children so their alignBy values coincide, so a 24 px icon and an 18 px
        // first-line bottom put the text 6 px below the icon's top. Before any layout result
        // exists, 0 is used.
        Text(
            text = textFor(text),
            color = ThemeLocals.dimensLocal.current.neutral0,
            style = ThemeLocals.typographyLocal.current.labelStyle,
            modifier = Modifier
                .alignBy { layoutState.value?.getLineBottom(0)?.toInt() ?: 0 },
            onTextLayout = { layoutState.value = it }
        )
    }
}
