/*
 * Draws a one-line, centered label over a thin full-width strip that casts a shadow. A Box stacks
 * the children in order: the shadowed Spacer first, then the Text. The label's text, colors and
 * type style come from theme locals read during composition.
 */
package app.classes.details

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.text.textFor
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.ui.text.UiText

/**
 * Centered single-line label with a shadow along its bottom edge.
 */
@Composable
internal fun AnimatedVisibilityScope.AnimatedVisibilityLabel(label: UiText) {
    // The Box takes the size of its largest child, which is normally the padded Text, so the 10dp
    // Spacer sits along the label's bottom edge.
    Box(contentAlignment = Alignment.TopStart) {
        // It is drawn before the Text, so the label and its background lie on top, and only the
        // 4dp shadow below the strip shows.
        Spacer(
            modifier = Modifier
                .height(10.dp)
                .fillMaxWidth()
                .align(Alignment.BottomStart)
                .shadow(4.dp)
        )
        // Text longer than one line is cut off with an ellipsis.
        Text(
            text = label.textFor(),
            modifier = Modifier
                .fillMaxWidth()
                .background(ThemeLocals.dimensLocal.current.background)
                .padding(
                    horizontal = Spacing.spacing16,
                    vertical = Spacing.spacing8
                ),
            color = ThemeLocals.dimensLocal.current.neutral900,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = ThemeLocals.typographyLocal.current.labelStyle
        )
    }
}
