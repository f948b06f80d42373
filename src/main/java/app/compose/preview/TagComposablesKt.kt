/*
 * Renders text tags as themed chips that wrap onto new lines. TagFlowRow places one TagChip per
 * entry in list order, spaced by Spacing.spacing4 both across and between rows. Each chip resolves
 * its UiText through textFor and takes its shape, colors and text style from the ThemeLocals
 * composition locals.
 */
package app.compose.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.lifecycle2.textFor
import app.ui.text.UiText
import app.theme2.Spacing
import app.theme2.ThemeLocals
import kotlinx.collections.immutable.ImmutableList

@Composable
fun TagChip(
    tag: UiText,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied first, so its size or padding sits outside the clip,
    // background and inner padding.
    Box(
        modifier = modifier
            .clip(ThemeLocals.shapesLocal.current.small)
            .background(ThemeLocals.dimensLocal.current.tagBackground)
            .padding(vertical = Spacing.spacing12)
            .padding(horizontal = Spacing.spacing16),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            text = textFor(tag),
            color = ThemeLocals.dimensLocal.current.tagText,
            style = ThemeLocals.typographyLocal.current.tagLabel,
        )
    }
}

@Composable
fun TagFlowRow(
    tags: ImmutableList<UiText>,
    modifier: Modifier = Modifier,
) {
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Spacing.spacing4),
        verticalArrangement = Arrangement.spacedBy(Spacing.spacing4),
    ) {
        // An empty list gives an empty row with no chips.
        tags.forEach { tag -> TagChip(tag = tag) }
    }
}
