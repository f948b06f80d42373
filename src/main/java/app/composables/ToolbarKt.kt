/*
 * Builds a fixed-height toolbar from three slot boxes (start, center, end) that
 * ToolbarMeasurePolicy arranges, plus two wrappers on top of it. TitledToolbar passes a one-line
 * title to StaticToolbar, which fills the start slot with a navigation button and forwards its
 * center content to ToolbarSlots. ToolbarSlots always emits all three boxes in the same order and
 * uses an empty lambda for any missing slot, so the measure policy gets three children whichever
 * slots are set.
 */
package app.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme2.Spacing
import app.theme2.ThemeLocals

/**
 * showNavIcon only picks which drawable ToolbarIcon draws; the button stays present and clickable
 * either way, and enabled only switches the tint, not whether onNavIcon fires.
 */
@Composable
fun StaticToolbar(
    showNavIcon: Boolean,
    onNavIcon: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = ThemeLocals.dimensLocal.current.toolbarColor,
    enabled: Boolean = false,
    function: (@Composable BoxScope.() -> Unit)? = null,
) = ToolbarSlots(
    modifier = modifier,
    backgroundColor = backgroundColor,
    start = {
        IconButton(
            onClick = onNavIcon,
            modifier = Modifier.matchParentSize(),
        ) {
            // The trailing () calls ToolbarIcon's @Composable invoke operator, so the image is
            // composed inside the button's content.
            ToolbarIcon(
                filled = showNavIcon,
                tinted = enabled
            )()
        }
    },
    center = function,
)

/**
 * The title fills StaticToolbar's center slot as a single line and is cut with an ellipsis when it
 * is wider than the center box.
 */
@Composable
fun TitledToolbar(
    showNavIcon: Boolean,
    title: String,
    onNavIcon: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = ThemeLocals.dimensLocal.current.toolbarColor,
    textColor: Color = ThemeLocals.dimensLocal.current.titleColor,
    enabled: Boolean = false,
) = StaticToolbar(
    modifier = modifier,
    showNavIcon = showNavIcon,
    onNavIcon = onNavIcon,
    backgroundColor = backgroundColor,
    enabled = enabled,
) {
    Text(
        text = title,
        color = textColor,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = ThemeLocals.typographyLocal.current.titleStyle,
    )
}

/**
 * Modifier order matters: background comes before statusBarsPadding, so the color also covers the
 * status bar inset, and HeaderHeight applies only below it. For example, a 24dp inset and a 56dp
 * header give an 80dp-tall bar.
 */
@Composable
fun ToolbarSlots(
    modifier: Modifier = Modifier,
    backgroundColor: Color = ThemeLocals.dimensLocal.current.toolbarColor,
    start: (@Composable BoxScope.() -> Unit)? = null,
    centerStart: Boolean = true,
    center: (@Composable BoxScope.() -> Unit)? = null,
    end: (@Composable BoxScope.() -> Unit)? = null,
    centerEnd: Boolean = true,
) = Layout(
    modifier = modifier
        .background(backgroundColor)
        .statusBarsPadding()
        .height(ToolbarDefaults.HeaderHeight)
        .fillMaxWidth(),
    measurePolicy = ToolbarMeasurePolicy,
    content = {
        // Start Icon
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .minimumInteractiveComponentSize()
                .then(
                    if (centerStart) {
                        // Aspect ratio 1:1 => Width = Height
                        Modifier.aspectRatio(1f, matchHeightConstraintsFirst = true)
                    } else {
                        // When centerStart is false, the box is not squared; it wraps its content
                        // plus Spacing.spacing16 on each side, aligned to the start edge, while
                        // minimumInteractiveComponentSize still keeps the touch-target minimum.
                        Modifier.padding(
                            horizontal = Spacing.spacing16,
                            vertical = 0.dp
                        )
                    }
                ),
            contentAlignment = if (centerStart) Alignment.Center else Alignment.CenterStart,
            content = start ?: {},
        )

        // Center content
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.Center,
            content = center ?: {},
        )

        // End Icon
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .minimumInteractiveComponentSize()
                .then(
                    if (centerEnd) {
                        // Aspect ratio 1:1 => Width = Height
                        Modifier.aspectRatio(1f, matchHeightConstraintsFirst = true)
                    } else {
                        // This mirrors the start slot: with centerEnd false, the content hugs the
                        // end edge through CenterEnd instead of sitting centered in a square.
                        Modifier.padding(
                            horizontal = Spacing.spacing16,
                            vertical = 0.dp
                        )
                    }
                ),
            contentAlignment = if (centerEnd) Alignment.Center else Alignment.CenterEnd,
            content = end ?: {},
        )
    },
)
