/*
 * Draws a performance cell's time label row: a rounded, colored time chip at the start, then an
 * optional caption with a small pill, and an arrow pushed to the end. AnimatedTimeLabel maps the
 * cell's ExpandState onto one Compose transition that animates a color and three Dp values. It
 * packs them into a PerformanceCellHeaderTransitionUIModel and derives the corner radius, padding,
 * text style, caption and arrow angle from it for TimeLabelBox. TimeLabelBox only lays out and
 * paints what it is given, showing a white placeholder chip while the UiState is idle.
 */
package app.ui.banner

import app.livedata.UiState
import app.theme.ThemeMode
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.ui.modifier.placeholderEffect
import androidx.annotation.DrawableRes
import androidx.compose.animation.animateColor
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import performance.cell.ExpandState
import performance.cell.PerformanceCellHeaderTransitionUIModel

/**
 * Lays out the chip, caption and arrow in one Row; callers supply the chip color and sizes, while
 * the caption, pill and arrow colors come from the theme. A null expandState counts as collapsed,
 * and a null icon or blank caption leaves that part out entirely.
 */
@Composable
fun TimeLabelBox(
    timeLabel: String,
    color: Color,
    cornerRadius: CornerRadius,
    timeLabelBackgroundCornerShape: Shape,
    timeLabelTextStyle: TextStyle,
    @DrawableRes icon: Int?,
    padding: Dp,
    uiState: UiState,
    expandState: ExpandState?,
    modifier: Modifier = Modifier,
    alpha: Float = 1f,
    stableRotation: Float? = null,
    caption: String? = null,
) {
    val dims = ThemeLocals.dimensLocal.current
    val nexBlue = dims.primary500
    val nexWhite = dims.neutral0
    val density = LocalDensity.current
    // Converted to pixels once per density, because drawRoundRect takes a CornerRadius in pixels
    // rather than Dp.
    val smallRadius = remember(density) {
        val smallSize = with(density) { TimeLabelSizes.smallSize.toPx() }
        CornerRadius(smallSize, smallSize)
    }
    // Caption opacity is the caller's alpha only when the caption has non-blank text, otherwise
    // 0f; for example alpha 0.6 with caption "  " gives 0f.
    val captionVisible = remember(alpha, caption) {
        alpha.takeIf { caption?.isNotBlank() == true } ?: 0f
    }
    val isIdle = remember(uiState) { uiState == UiState.IdleState }
    val bgColor = if (isIdle) nexWhite else color
    val animatedBgColor by animateColorAsState(
        targetValue = bgColor,
        animationSpec = tween(),
    )
    // While idle the chip turns white at once, skipping the animation; the animation still moves
    // toward white underneath, so leaving idle fades from white to the new color.
    val backgroundColor = if (isIdle) nexWhite else animatedBgColor
    // A null expand state counts as collapsed, so it also gets the fixed idle width below.
    val isCollapsed = remember(expandState) {
        expandState == ExpandState.Collapsed || expandState == null
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Width is pinned to largeSize only for an idle, collapsed chip, so the placeholder keeps
        // a fixed width whatever the text; otherwise the chip wraps its text, and
        // animateContentSize smooths the width changes.
        Box(
            modifier = Modifier
                .padding(start = padding, top = padding)
                .then(
                    if (isIdle && isCollapsed)
                        Modifier.width(TimeLabelSizes.largeSize)
                    else
                        Modifier,
                )
                .height(TimeLabelSizes.mediumSize)
                .drawBehind { drawRoundRect(color = backgroundColor, cornerRadius = cornerRadius) }
                .then(if (uiState is UiState.IdleState) Modifier.placeholderEffect() else Modifier)
                .animateContentSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // align overrides the box's TopStart content alignment, centering the text vertically
            // within the mediumSize height.
            Text(
                text = timeLabel,
                style = timeLabelTextStyle,
                modifier = Modifier
                    .padding(horizontal = Spacing.spacing12)
                    .align(Alignment.CenterStart),
            )
        }
        // The weighted spacer takes all free width, pushing the caption and arrow to the row's
        // end.
        Spacer(modifier = Modifier.weight(1f))
        if (caption != null && caption.isNotBlank()) {
            // The pill is faded once, by the layer alpha, so its opacity matches the caption text
            // beside it.
            Canvas(
                onDraw = { drawRoundRect(color = nexBlue, cornerRadius = smallRadius) },
                modifier = Modifier
                    .padding(top = padding)
                    .size(TimeLabelSizes.pillSize)
                    .graphicsLayer { this.alpha = captionVisible },
            )
            // The caption uses the same top padding and layer alpha as the pill, so both sit and
            // fade together.
            Text(
                text = caption,
                style = ThemeLocals.typographyLocal.current.subtitle1,
                color = nexWhite,
                modifier = Modifier
                    .padding(start = Spacing.spacing8, top = padding, end = padding)
                    .graphicsLayer { this.alpha = captionVisible },
            )
        }
        // Rotation is applied only when stableRotation is non-null; AnimatedTimeLabel passes an
        // angle animating between 0f and 180f, so the arrow flips.
        if (icon != null) {
            // The icon only decides whether the arrow is shown; the arrow drawable is always used.
            Image(
                painter = painterResource(id = R.drawable.i_arrow),
                contentDescription = null,
                colorFilter = ColorFilter.tint(nexWhite),
                modifier = Modifier
                    .padding(top = padding, end = padding)
                    .graphicsLayer { stableRotation?.let { rotationZ = it } },
            )
        }
    }
}

/**
 * Drives TimeLabelBox from the cell's expansion state: Expanded and Changing both use the expanded
 * targets, while Collapsed and null use the collapsed ones.
 */
@Composable
fun AnimatedTimeLabel(
    timeLabel: String,
    captionLabel: String,
    expansionProgress: ExpandState?,
    alpha: Float,
    uiState: UiState,
    modifier: Modifier = Modifier,
) {
    // One transition keyed on the state keeps the color, sizes and padding in step, though each
    // may settle at its own speed because their springs differ.
    val animTransition = updateTransition(
        targetState = expansionProgress,
        label = stringResource(R.string.transition_state),
    )

    val animColor by animTransition.animateColor(
        transitionSpec = { spring(stiffness = Spring.StiffnessVeryLow) },
        label = stringResource(R.string.anim_color),
        targetValueByState = { state ->
            when (state) {
                ExpandState.Expanded, ExpandState.Changing -> headerBackgroundColor(ThemeMode.Light)
                else -> headerBackgroundColor(ThemeMode.Dark)
            }
        },
    )
    // Size goes from 16dp collapsed to 24dp expanded; medium stiffness makes it settle sooner than
    // the very-low-stiffness color.
    val animSize by animTransition.animateDp(
        transitionSpec = { spring(stiffness = Spring.StiffnessMedium) },
        label = stringResource(R.string.anim_size_a),
        targetValueByState = { state ->
            when (state) {
                ExpandState.Expanded, ExpandState.Changing -> 24.dp
                else -> 16.dp
            }
        },
    )
    // Child padding shrinks as the cell expands, from 18dp down to spacing2, which moves the chip,
    // caption and arrow insets in TimeLabelBox.
    val animPadding by animTransition.animateDp(
        transitionSpec = { spring(stiffness = Spring.StiffnessLow) },
        label = stringResource(R.string.anim_size_b),
        targetValueByState = { state ->
            when (state) {
                ExpandState.Expanded, ExpandState.Changing -> Spacing.spacing2
                else -> 18.dp
            }
        },
    )
    val animHeight by animTransition.animateDp(
        transitionSpec = { spring(stiffness = Spring.StiffnessLow) },
        label = stringResource(R.string.anim_size_c),
        targetValueByState = { state ->
            when (state) {
                ExpandState.Expanded, ExpandState.Changing -> Spacing.spacing16
                else -> Spacing.spacing8
            }
        },
    )

    // Keyed on all four values, so every frame that changes any of them builds a fresh model
    // state; code below reads the current values through stableState.value.
    val stableState = remember(animColor, animSize, animPadding, animHeight) {
        mutableStateOf(PerformanceCellHeaderTransitionUIModel(animColor, animSize, animPadding, animHeight))
    }

    val animDensity = LocalDensity.current
    // Because stableState is itself a remember key, the derived pixel radius is rebuilt whenever
    // the model is; the density converts the model's Dp radius to pixels.
    val radiusPx by remember(animDensity, stableState) {
        derivedStateOf { with(animDensity) { stableState.value.radius.toPx() } }
    }
    // The draw-time CornerRadius and the Shape are both built from the same pixel value, so they
    // always match in size.
    val sharedRadius = remember(radiusPx) { CornerRadius(radiusPx, radiusPx) }
    val sharedShape = remember(radiusPx) { RoundedCornerShape(radiusPx) }
    val textTheme = ThemeLocals.typographyLocal.current
    val isExpanded = remember(expansionProgress) {
        expansionProgress == ExpandState.Expanded || expansionProgress == ExpandState.Changing
    }
    // Expanded headers use headline6, collapsed ones headline5.
    val textStyle = remember(isExpanded) {
        if (isExpanded) textTheme.headline6 else textTheme.headline5
    }
    // When collapsed this passes an empty caption, which fails TimeLabelBox's isNotBlank check, so
    // the pill and caption disappear instead of fading.
    val visibleCaption = remember(isExpanded, captionLabel) {
        if (isExpanded) captionLabel else ""
    }
    // The arrow turns from 0 to 180 degrees on expand and back on collapse, using its own tween
    // outside the shared transition.
    val arrowRotation by animateFloatAsState(
        targetValue = when (expansionProgress) {
            ExpandState.Expanded, ExpandState.Changing -> 180f
            else -> 0f
        },
        animationSpec = tween(),
    )

    // An icon is always passed, so the arrow always shows; the color and padding come from the
    // latest model.
    TimeLabelBox(
        timeLabel = timeLabel,
        color = stableState.value.color,
        cornerRadius = sharedRadius,
        timeLabelBackgroundCornerShape = sharedShape,
        timeLabelTextStyle = textStyle,
        icon = R.drawable.i_arrow,
        padding = stableState.value.childPadding,
        uiState = uiState,
        expandState = expansionProgress,
        modifier = modifier,
        alpha = alpha,
        stableRotation = arrowRotation,
        caption = visibleCaption,
    )
}
