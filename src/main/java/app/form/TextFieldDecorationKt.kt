/*
 * Wraps a caller-supplied text field composable in a floating label, optional leading and trailing
 * icons, a colored divider and a supporting line, and animates all of them from the enabled,
 * focused, error and has-text flags. DecoratedTextField measures the label's line height once and
 * seeds an OffsetStateHolder with it. The row and the text box then write their measured sizes
 * into that holder through onGloballyPositioned. AnimatedLabel reads the holder's derived offset
 * to place the label while it rests. The icons, divider and supporting text each animate their own
 * color or alpha, and every animation except the trailing-icon crossfade uses the tween from
 * animationSpec.
 */
package app.form

import androidx.annotation.DrawableRes
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateInt
import androidx.compose.animation.core.animateOffset
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.toSize
import app.home.ui.ShowBackgroundSpacer
import app.theme2.MotionTokens
import app.theme2.Spacing
import app.theme2.ThemeLocals
import androidx.compose.material3.Text

/**
 * Callers pass state flags rather than the field's own state, so the decoration changes only when
 * those flags change. The text field itself is drawn inside the weighted box.
 */
@Composable
internal fun DecoratedTextField(
    textField: @Composable () -> Unit,
    enabled: Boolean,
    focused: Boolean,
    isError: Boolean,
    hasText: Boolean,
    label: String?,
    supportingText: String?,
    @DrawableRes leadingIconRes: Int?,
    onLeadingIconClick: (() -> Unit)?,
    @DrawableRes trailingIconRes: Int?,
    onTrailingIconClick: (() -> Unit)?,
    hideTrailingWhenEmpty: Boolean,
    modifier: Modifier = Modifier,
) {
    val labelStyle = TextFieldDefaults2.textStyle()
    val textMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current
    val hasLeadingIcon = leadingIconRes != null
    // The holder is rebuilt only when the style, measurer, density or leading-icon presence
    // changes, so recorded sizes survive ordinary recompositions. The start offset covers the
    // leading icon's size plus its end padding. The top offset drops the resting label by one
    // label line plus endPadding, so a 20px line with 8px endPadding gives a 28px drop.
    val offsetStateHolder = remember(labelStyle, textMeasurer, density, hasLeadingIcon) {
        // Measure the label height, which we used to adjust the offset of the label when
        // animation it
        val labelLayoutResult = textMeasurer.measure(" ", labelStyle)
        val textHeight = labelLayoutResult.size.height
        with(density) {
            val paddingStart = if (hasLeadingIcon) {
                TextFieldDefaults2.spacing.toPx() + TextFieldDefaults2.startPadding.toPx()
            } else {
                0f
            }
            val paddingTop = textHeight + TextFieldDefaults2.endPadding.toPx()
            OffsetStateHolder(Offset(paddingStart, paddingTop))
        }
    }
    // Height changes of the column, such as the supporting line's content changing, are animated
    // with the shared tween rather than jumping.
    Column(modifier = modifier.animateContentSize(animationSpec())) {
        AnimatedLabel(
            offsetState = offsetStateHolder,
            label = label,
            enabled = enabled,
            focused = focused,
            hasText = hasText,
        )

        // IntrinsicSize.Min gives the icons' fillMaxHeight a bounded height equal to the tallest
        // child. The row's size is written into the holder after every layout pass.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .onGloballyPositioned { coordinates ->
                    offsetStateHolder.rowSize = coordinates.size.toSize()
                },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Leading Icon
            leadingIconRes?.let {
                // The leading icon reuses TrailingIcon with isLeading set, which moves its padding
                // to the side facing the text.
                TrailingIcon(
                    trailingIconRes = it,
                    onTrailingIconClick = onLeadingIconClick,
                    isLeading = true,
                    enabled = enabled,
                )
            }

            // The size stored in leadingIconSize comes from this text box. The error semantics
            // attach the supporting text as the error message.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        top = Spacing.spacing6,
                        bottom = Spacing.spacing8,
                    )
                    .onGloballyPositioned { coordinates ->
                        offsetStateHolder.leadingIconSize = coordinates.size.toSize()
                    }
                    .semantics(
                        properties = ErrorSemantics(
                            isError = isError,
                            errorMessage = supportingText,
                        )
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                // The actual Text Field
                textField()
            }
                // The icon shows only when a resource exists, the field is focused, and either the
                // empty-field rule is off or text is present. For example, hideTrailingWhenEmpty
                // true with no text keeps the icon hidden even while focused.
                Crossfade(
                    targetState = trailingIconRes != null &&
                            (!hideTrailingWhenEmpty || hasText) &&
                            focused,
                    animationSpec = MotionTokens.createTween(MotionTokens.fastDuration),
                    label = "Trailing Icon Fade",
                ) { shouldShowTrailingIcon ->
                    if (shouldShowTrailingIcon) {
                        // The crossfade state is true only when trailingIconRes is non-null, so
                        // the assertion holds in this branch.
                        TrailingIcon(
                            trailingIconRes = trailingIconRes!!,
                            onTrailingIconClick = onTrailingIconClick,
                            isLeading = false,
                            enabled = enabled
                        )
                    }
                }
        }

        Divider(
            focused = focused,
            isError = isError,

            )
        SupportingText(
            supportingText = supportingText,
            enabled = enabled,
            isError = isError,
        )
    }
}

@Composable
private fun Divider(
    focused: Boolean,
    isError: Boolean,
    modifier: Modifier = Modifier,
) {
    // Error takes priority over focus, so a focused field with an error still shows the error
    // color.
    val targetColor = when {
        isError -> ThemeLocals.dimensLocal.current.error
        focused -> ThemeLocals.dimensLocal.current.primary
        else -> ThemeLocals.dimensLocal.current.textDisabled
    }
    val color by animateColorAsState(
        targetValue = targetColor,
        animationSpec = animationSpec(),
        label = "Divider Color"
    )

    ShowBackgroundSpacer(
        modifier = modifier
            .fillMaxWidth(),
        color = color
    )
}

@Composable
private fun TrailingIcon(
    @DrawableRes trailingIconRes: Int,
    onTrailingIconClick: (() -> Unit)?,
    enabled: Boolean,
    isLeading: Boolean,
    modifier: Modifier = Modifier
) {
    // One interaction source is shared by the clickable box and the image's indication. Presses
    // anywhere on the padded box therefore ripple only around the icon.
    val interactionSource = remember { MutableInteractionSource() }
    val rippleIndication =
        ripple(bounded = false)

    // Disabled icons fade to half opacity instead of disappearing.
    val alpha by animateFloatAsState(
        targetValue = if (enabled) 1f else 0.5f,
        animationSpec = animationSpec(),
        label = "Icon Alpha"
    )

    // The padding sits on the side facing the text: after a leading icon and before a trailing
    // one.
    val startPadding = if (isLeading) {
        Spacing.spacing0
    } else {
        TextFieldDefaults2.startPadding
    }
    val endPadding = if (isLeading) {
        TextFieldDefaults2.startPadding
    } else {
        Spacing.spacing0
    }

    // Clicks are enabled only when a callback exists and the field is enabled. The empty lambda
    // fills clickable's non-null onClick otherwise.
    Box(
        modifier = modifier
            .padding(
                start = startPadding,
                end = endPadding,
            )
            .fillMaxHeight()
            .clickable(
                interactionSource = interactionSource,
                indication = null, // the ripple is drawn on the icon instead
                enabled = onTrailingIconClick != null && enabled,
                onClick = onTrailingIconClick ?: {},
                role = Role.Button,
            ),
        contentAlignment = Alignment.CenterStart,
    ) {
        Image(
            painter = painterResource(trailingIconRes),
            contentDescription = null,
            modifier = Modifier
                .size(TextFieldDefaults2.spacing)
                .graphicsLayer { this.alpha = alpha }
                .indication(
                    interactionSource = interactionSource,
                    indication = rippleIndication
                ),
        )
    }
}

@Composable
private fun AnimatedLabel(
    offsetState: OffsetStateHolder,
    label: String?,
    enabled: Boolean,
    focused: Boolean,
    hasText: Boolean,
    modifier: Modifier = Modifier,
) {
    // One transition drives offset, weight and scale so they stay in step. The label floats when
    // the field is focused or holds text.
    val transition = updateTransition(
        targetState = focused || hasText,
        label = "Label Transition"
    )
    val offset by transition.animateOffset(
        transitionSpec = { animationSpec() },
        label = "Label Offset",
    ) {
        // Offset.Zero leaves the label in its own layout slot above the row. At rest the label
        // moves by the holder's derived offset, read whenever the transition evaluates its target.
        if (it) Offset.Zero else offsetState.derivedOffset.value
    }
    val weight by transition.animateInt(
        transitionSpec = { animationSpec() },
        label = "Label Weight",
    ) {
        if (it) {
            // Both the field style and the body style must define fontWeight, or the assertions
            // throw.
            TextFieldDefaults2.textStyle().fontWeight!!.weight
        } else {
            ThemeLocals.typographyLocal.current.body.fontWeight!!.weight
        }
    }
    // The lambda parameter named focused is the transition state, meaning focused or hasText, not
    // the outer focused flag.
    val scale by transition.animateFloat(
        transitionSpec = { animationSpec() },
        label = "Label Scale",
    ) { focused ->
        if (focused) {
            1f
        } else {
            // The resting scale makes the label's glyphs match body size. For example, a 16sp body
            // over a 12sp label gives about 1.33.
            ThemeLocals.typographyLocal.current.body.fontSize.value / TextFieldDefaults2.textStyle().fontSize.value
        }
    }
    // FontSynthesis.Weight lets in-between animated weights render when the font lacks them. A
    // null label still reserves one line through minLines.
    Text(
        modifier = modifier
            .fillMaxWidth()
            .graphicsLayer {
                // Translation and scale act in the graphics layer, so the label's layout space
                // never changes. Scaling pivots on the layer's center by default.
                translationX = offset.x
                translationY = offset.y
                scaleX = scale
                scaleY = scale
            },
        text = AnnotatedString(label ?: ""),
        style = TextFieldDefaults2.textStyle().copy(
            fontWeight = FontWeight(weight),
            fontSynthesis = FontSynthesis.Weight,
            textMotion = TextMotion.Animated,
        ),
        color = if (enabled) {
            // Only enablement picks the label color; focus and error do not change it.
            ThemeLocals.dimensLocal.current.textSecondary
        } else {
            ThemeLocals.dimensLocal.current.textDisabled
        },
        maxLines = 1,
        minLines = 1,
    )
}

@Composable
private fun SupportingText(
    supportingText: String?,
    enabled: Boolean,
    isError: Boolean,
    modifier: Modifier = Modifier,
) {
    // A null supporting text fades to zero alpha but is still laid out as an empty line with its
    // top padding.
    val alpha by animateFloatAsState(
        targetValue = when {
            supportingText == null -> 0f
            enabled -> 1f
            else -> 0.5f
        },
        animationSpec = animationSpec(),
        label = "Supporting Text Fade"
    )
    // Error color replaces the secondary color without affecting the alpha chosen above.
    val targetColor = when {
        isError -> ThemeLocals.dimensLocal.current.error
        else -> ThemeLocals.dimensLocal.current.textSecondary
    }
    val color by animateColorAsState(
        targetValue = targetColor,
        animationSpec = animationSpec(),
        label = "Support Text Color"
    )

    Text(
        text = supportingText.orEmpty(),
        modifier = modifier
            .graphicsLayer {
                this.alpha = alpha
            }
            .padding(top = Spacing.spacing4),
        color = color,
        style = ThemeLocals.typographyLocal.current.caption,
    )
}

/**
 * The spec is generic so one slowest-duration tween serves the color, float, int and offset
 * animations alike.
 */
private fun <T> animationSpec(): TweenSpec<T> =
    MotionTokens.createTween(MotionTokens.slowestDuration)
