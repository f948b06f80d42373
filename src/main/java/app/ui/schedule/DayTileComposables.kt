/*
 * Renders one schedule day with a single DayItem shared by three composables. DayTile paints the
 * animated background, border and grid lines. DayTileRipple shows only the press ripple.
 * DayTileButton holds the clickable weekday and day-of-month labels. Each piece reacts to the
 * item's selected flag and its day's isInContract flag, and animates changes with the same
 * MotionTokens tween built from AnimationConstants. The button and the ripple share
 * dayTile.interactionSource, so a press on the button appears as a ripple on the separate tile,
 * and the button writes its measured label size back into dayTile.sizeState.
 */
package app.ui.schedule

import androidx.compose.animation.animateColor
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.indication
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.IntSize
import app.gridoverlay.GridStyle
import app.lifecycle2.textFor
import app.theme2.MotionTokens
import app.theme2.Spacing
import app.theme2.ThemeAccessors
import app.theme2.ThemeLocals

/**
 * Every animated value comes from one transition on dayTile, so background, border, corners and
 * line alphas move together. For example, selecting a day outside the contract takes the corner
 * radius from 0dp to 2dp, fades in the border and background, and drops normalLineAlpha to 0 while
 * midLineAlpha stays at 1.
 */
@Composable
fun DayTile(size: DpSize, dayTile: DayItem, modifier: Modifier = Modifier) {
    val borderColor = ThemeAccessors.dimens.borderColor
    val gridColor = ThemeAccessors.dimens.gridColor
    // Any new dayTile value retargets the transition; the per-state lambdas below read only
    // selected and day.isInContract from it.
    val transition = updateTransition(targetState = dayTile, label = "Day Tile Transition")

    // Full alpha only for days that are neither in the contract nor selected, so plain lines fade
    // out as soon as either flag is set.
    val normalLineAlpha = transition.animateFloat(
        transitionSpec = {
            MotionTokens.createTween(
                duration = AnimationConstants.animationDuration,
                easing = AnimationConstants.easing,
            )
        },
        label = "Normal Line Alpha",
    ) { state ->
        if (!state.day.isInContract && !state.selected) 1f else 0f
    }

    // Depends on contract status alone: full alpha for selected and unselected days outside the
    // contract, zero inside it.
    val midLineAlpha = transition.animateFloat(
        transitionSpec = {
            MotionTokens.createTween(
                duration = AnimationConstants.animationDuration,
                easing = AnimationConstants.easing,
            )
        },
        label = "Mid Line Alpha",
    ) { state ->
        if (state.day.isInContract) 0f else 1f
    }

    // Despite the name this is the animated corner radius; only a selected day outside the
    // contract gets rounded corners.
    val shape by transition.animateDp(
        transitionSpec = {
            MotionTokens.createTween(
                duration = AnimationConstants.animationDuration,
                easing = AnimationConstants.easing,
            )
        },
        label = "Corner Radius",
    ) { state ->
        if (!state.day.isInContract && state.selected) {
            2.dp
        } else {
            0.dp
        }
    }

    // The unkeyed remember stays valid because derivedStateOf reads the animated radius and yields
    // a new RoundedCornerShape whenever that radius changes.
    val roundedCorners = remember {
        derivedStateOf { RoundedCornerShape(shape) }
    }

    val borderColorAnimation by transition.animateColor(
        transitionSpec = {
            MotionTokens.createTween(
                duration = AnimationConstants.animationDuration,
                easing = AnimationConstants.easing,
            )
        },
        label = "Border Alpha",
    ) { state ->
        when {
            // The border is visible only for a selected day outside the contract; otherwise it
            // animates to a zero-alpha copy of borderColor.
            state.day.isInContract || !state.selected -> borderColor.copy(0f)
            else -> borderColor
        }
    }

    // Kept as a State rather than delegated, so the drawer below receives the animating object
    // itself.
    val borderCoverColor = transition.animateColor(
        transitionSpec = {
            MotionTokens.createTween(
                duration = AnimationConstants.animationDuration,
                easing = AnimationConstants.easing,
            )
        },
        label = "Border Cover Color",
    ) { state ->
        when {
            // Three outcomes: transparent inside the contract, unselectedColor for unselected
            // days, selectedColor for selected ones.
            state.day.isInContract -> Color.Transparent
            !state.selected -> ThemeAccessors.dimens.unselectedColor
            else -> ThemeAccessors.dimens.selectedColor
        }
    }

    val backgroundColor by transition.animateColor(
        transitionSpec = {
            MotionTokens.createTween(
                duration = AnimationConstants.animationDuration,
                easing = AnimationConstants.easing,
            )
        },
        label = "Background Color",
    ) { state ->
        when {
            // Same rule as the border: selectedColor shows only for a selected day outside the
            // contract.
            state.day.isInContract || !state.selected -> ThemeAccessors.dimens.selectedColor.copy(0f)
            else -> ThemeAccessors.dimens.selectedColor
        }
    }

    // Rebuilt only when the theme's border or grid color changes.
    val style = remember(borderColor, gridColor) {
        GridStyle(borderColor = borderColor, gridColor = gridColor)
    }

    // The alphas and cover color are passed as State objects, so the drawer can read their current
    // values as it draws rather than needing a new value for every frame.
    val painter = remember(
        borderCoverColor,
        style,
        normalLineAlpha,
        midLineAlpha,
        dayTile,
    ) {
        PainterBorderDrawer(style, dayTile, borderCoverColor, normalLineAlpha, midLineAlpha)
    }

    // Border and background come after drawWithContent in the chain, so they are the content that
    // the painter's block wraps.
    Spacer(
        modifier = modifier
            .size(size)
            .graphicsLayer {
                this.shape = roundedCorners.value
                // With clip off, the rounded layer shape does not cut off anything drawn in this
                // tile.
                clip = false
            }
            .drawWithContent(painter)
            .border(
                1.dp,
                borderColorAnimation,
                roundedCorners.value,
            )
            .background(backgroundColor),
    )
}

/**
 * Draws only the press indication for the shared interaction source. The radius is half the width
 * minus 16dp, so a 56dp-wide tile gets a 20dp ripple that is not clipped to the tile.
 */
@Composable
fun DayTileRipple(size: DpSize, dayTile: DayItem, modifier: Modifier = Modifier) {
    Spacer(
        modifier = modifier
            .size(size)
            .indication(
                interactionSource = dayTile.interactionSource,
                indication = ripple(
                    bounded = false,
                    radius = (size.width - 16.dp) / 2f,
                ),
            ),
    )
}

@Composable
fun DayTileButton(onClick: () -> Unit, dayTile: DayItem, modifier: Modifier = Modifier) {
    val monthDay = dayTile.day
    // The day-number color changes only when the day is both in the contract and selected; the
    // weekday label keeps weekdayTextColor.
    val textColor = if (monthDay.isInContract && dayTile.selected) {
        ThemeLocals.dimensLocal.current.contractSelectedTextColor
    } else {
        ThemeLocals.dimensLocal.current.dayTextColor
    }
    val animateTextColor by animateColorAsState(
        targetValue = textColor,
        animationSpec = MotionTokens.createTween(
            duration = AnimationConstants.animationDuration,
            easing = AnimationConstants.easing,
        ),
        label = "Month Day Text Color",
    )
    // Selection disables the control, so onClick fires only when a different day is chosen.
    val selected = dayTile.selected
    // Indication is null here because DayTileRipple draws the ripple from the same interaction
    // source.
    Box(
        modifier = modifier
            .selectable(
                role = Role.RadioButton,
                selected = selected,
                interactionSource = dayTile.interactionSource,
                indication = null,
                enabled = !selected,
                onClick = onClick,
            )
            .padding(horizontal = Spacing.spacing8, vertical = 0.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Remembered per dayTile so onSizeChanged gets a stable lambda. Since it sits before the
        // padding modifiers, the stored size includes the 2dp side and 1dp bottom padding.
        val binder = remember(dayTile) { { size: IntSize -> dayTile.sizeState.value = size } }
        Column(
            modifier = Modifier
                .onSizeChanged(binder)
                .padding(horizontal = 2.dp)
                .padding(bottom = 1.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Weekday name on top and day number below, both centred horizontally.
            Text(
                text = textFor(monthDay.dayOfWeek),
                color = ThemeLocals.dimensLocal.current.weekdayTextColor,
                style = ThemeLocals.typographyLocal.current.subtitle3,
            )
            Text(
                text = textFor(monthDay.dayOfMonth),
                color = animateTextColor,
                style = ThemeLocals.typographyLocal.current.body1,
            )
        }
    }
}
