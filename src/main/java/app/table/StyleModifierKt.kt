/*
 * Chains a button style onto a modifier: horizontal padding, cached background drawing, then inner
 * padding.
 */
package app.table

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.unit.isSpecified
import app.ui.lazylist.paddingHorizontal
import style.ButtonStyle

/**
 * Drawing sits between the paddings, so the fill covers the inner padding only; start padding adds
 * the border width so content clears the bar.
 */
internal fun Modifier.applyStyle(
  style: ButtonStyle,
  topRounded: Boolean,
  bottomRounded: Boolean,
  colorIndex: Int
): Modifier = this
    .paddingHorizontal(style.horizontalPadding)
    .drawWithCache(CornerShapeDrawer(style =
        style, topRounded = topRounded, bottomRounded = bottomRounded, colorIndex = colorIndex))
    .padding(
        start = if (style.borderWidth.isSpecified) style.padding.start + style.borderWidth else style.padding.start,
        end = style.padding.end)
