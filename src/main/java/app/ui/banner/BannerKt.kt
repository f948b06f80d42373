/*
 * Draws a banner: a themed rounded background filling the Box, and a column with TimeLabelBox at
 * the top and timeCaption pushed to the bottom by SpaceBetween. The model's value is the label
 * text, and one 16 dp radius converted to pixels shapes the label. The UiState is passed to the
 * label and also sets the caption's alpha through animateFloat.
 */
package app.ui.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import app.appearance.ThemeMode
import app.livedata.UiState
import app.theme2.Spacing
import app.theme2.ThemeLocals
import performance.cell.ExpandState
import performance.ui.PerformanceMetricUIModel
import twopane.animateFloat

@Composable
fun Banner(
    model: PerformanceMetricUIModel?,
    state: UiState,
    modifier: Modifier = Modifier
) {
    // A null model or a null value both give an empty string, and the text is recomputed only when
    // the value changes.
    val text = remember(model?.value) { model?.value ?: "" }

    val colors = ThemeLocals.colorsLocal.current
    val backgroundColor = colors.bannerBackground
    val textColor = colors.contentOnDark
    val gradient = colors.captionColor

    val typography = ThemeLocals.typographyLocal.current
    val textStyle = typography.textStyle
    val shapes = ThemeLocals.shapesLocal.current
    val backgroundShape = shapes.surface

    val density = LocalDensity.current
    // The radius is converted with the current density, so 16 dp becomes 32f px at density 2.0. It
    // is keyed on density so that a density change recomputes it.
    val cornerRadiusPx = remember(density) {
        with(density) {
            BannerSpacing.cornerRadius.toPx()
        }
    }

    // Both axes use the same radius, for example CornerRadius(32f, 32f) at density 2.0.
    val timeShape = remember(cornerRadiusPx) {
        CornerRadius(cornerRadiusPx, cornerRadiusPx)
    }

    // RoundedCornerShape given a Float takes pixels, so this shape matches timeShape instead of
    // reading the value as dp.
    val captionShape = remember(cornerRadiusPx) {
        RoundedCornerShape(cornerRadiusPx)
    }

    // This is true only for the Loading case; every other UiState counts as not loading.
    val isLoading = remember(state) { state is UiState.Loading }
    // The caption fades out while the state is loading.
    val captionVisibility = animateFloat(!isLoading)

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // This draws the background behind the column. matchParentSize sizes it to the Box without
        // changing the Box's own measured size.
        Spacer(
            modifier = Modifier
                .background(
                    color = backgroundColor,
                    shape = backgroundShape,
                )
                .matchParentSize(),
        )

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {

            TimeLabelBox(text = text,
                textColor = textColor,
                cornerRadius = timeShape,
                shape = captionShape,
                textStyle = textStyle,
                trailing = null,
                trailingSpacing = Spacing.spacing8,
                uiState = state,
                expandState = ExpandState.Collapsed,
                modifier = Modifier.fillMaxWidth())

            // Padding is 8 dp at start, top and end and 16 dp at the bottom. The alpha is read
            // inside graphicsLayer, so the fade changes the layer and not the caption's layout.
            timeCaption(
                model,
                Modifier
                    .fillMaxWidth()
                    .padding(Spacing.spacing8, Spacing.spacing8, Spacing.spacing8, Spacing.spacing16)
                    .graphicsLayer { alpha = captionVisibility.value },
                gradient,
                Arrangement.Bottom,
                ThemeMode.Dark,
            )
        }
    }
}
