/*
 * Draws a tooltip card with a title, a body and a button that calls onClose, plus a triangle arrow
 * image outside the card. anchorPosition sets both the outer padding and where the arrow is
 * placed. The two must stay in step, because the padding reserves the space that the arrow's
 * offset pushes it into.
 */
package ui.tooltip

import nl.syrirel.app.R
import app.theme2.Spacing
import app.theme2.ThemeLocals.dimensLocal as colorsLocal
import app.theme2.ThemeLocals.shapesLocal
import app.theme2.ThemeLocals.typographyLocal
import app.ui.button.TextButtonPrimary
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

@Composable
fun Tooltip(
    title: String,
    body: String,
    onClose: () -> Unit,
    anchorPosition: TooltipPlacement,
    modifier: Modifier = Modifier
) {
    // With Top, the extra spacing16 goes above the card; with Bottom, it goes below. This matches
    // the spacing16 offset applied to the arrow further down.
    val finalModifier = when (anchorPosition) {
        TooltipPlacement.Top -> modifier.padding(top = Spacing.spacing16)
        TooltipPlacement.Bottom -> modifier.padding(bottom = Spacing.spacing16)
    }

    Box(modifier = finalModifier, contentAlignment = Alignment.TopStart) {
        // The arrow sits above the card (flipped) when anchored at the top, otherwise below it.
        val transformedModifier = when (anchorPosition) {
            TooltipPlacement.Top -> {
                // The offset is applied before rotate, so the image is moved up by spacing16 and
                // then turned 180 degrees about its own centre. This makes it point the opposite
                // way from the unrotated Bottom arrow.
                Modifier.padding(start = Spacing.spacing24)
                    .align(Alignment.TopStart)
                    .offset(y = -Spacing.spacing16)
                    .rotate(180f)
            }

            else -> {
                // This branch covers every placement other than Top. The arrow is aligned to the
                // Box's bottom-start corner and moved spacing16 down, without rotation.
                Modifier.padding(start = Spacing.spacing24)
                    .align(Alignment.BottomStart)
                    .offset(y = Spacing.spacing16)
            }
        }

        // The arrow is emitted before the Column, so where the two overlap, the card is drawn on
        // top of it.
        Image(
            painter = painterResource(R.drawable.triangle),
            contentDescription = null,
            modifier = transformedModifier
        )

        // The Column has no size modifier, so it wraps its texts and button. Together with the
        // outer padding, it sets the Box's size that the arrow aligns against.
        Column(
            modifier = Modifier.background(
                color = colorsLocal.current.neutral900,
                shape = shapesLocal.current.medium
            ).padding(Spacing.spacing24),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = colorsLocal.current.neutral0,
                style = typographyLocal.current.headline6
            )
            Text(
                text = body,
                modifier = Modifier.padding(top = Spacing.spacing8),
                color = colorsLocal.current.neutral0,
                style = typographyLocal.current.body1
            )
            // Tapping the button only invokes onClose, because the tooltip keeps no visibility
            // state of its own. Hiding it is left to the caller.
            TextButtonPrimary(
                stringResource(R.string.button_ok__h6),
                onClose,
                Modifier.padding(top = Spacing.spacing16)
            )
        }
    }
}
