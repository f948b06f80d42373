/*
 * Renders an integer stepper: a minus button, an editable text field and a plus button in one row,
 * all stretched to a shared height. The buttons pass value - 1 or value + 1 straight to
 * onValueChange. Typed text is held in local state and is reported only when the keyboard's Done
 * action parses it as an Int. The caller owns the number, and the local text is rebuilt whenever
 * the caller passes a different value.
 */
package app.form

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.R
import app.home.ui.BackgroundSpacer
import app.theme2.Spacing
import app.theme2.ThemeLocals

/**
 * Nothing here stores the number, so a tap or Done changes the display only after the caller feeds
 * the new value back in.
 */
@Composable
fun NumberInput(
    value: Int,
    onValueChange: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // Local state for editable text
    val inputValue = remember(value) {
        // Keyed on value, so text that was typed but never committed is thrown away when value
        // changes. For example, with value 5, typing "12" and then tapping plus calls
        // onValueChange(6), and the field then shows "6".
        mutableStateOf(value.toString())
    }

    // Supplies the theme's ripple configuration to both clickable boxes below.
    CompositionLocalProvider(LocalRippleConfiguration provides ThemeLocals.extrasLocal.current.rippleConfiguration) {
        // height(IntrinsicSize.Min) gives each child's fillMaxHeight a definite bound, the tallest
        // child's minimum intrinsic height, so the buttons and spacers match the field's height.
        Row(
            modifier = modifier.height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Only the outer corners of shapeMd are used: the start corners go on the minus box
            // and the end corners on the plus box. The inner corners are zero, so the row reads as
            // one rounded block.
            val shape = ThemeLocals.shapesLocal.current.shapeMd

            // DECREMENT BUTTON
            Box(
                modifier = Modifier
                    .clip(
                        RoundedCornerShape(
                            topStart = shape.topStart,
                            topEnd = CornerSize(0.dp),
                            bottomEnd = CornerSize(0.dp),
                            bottomStart = shape.bottomStart
                        )
                    )
                    .background(ThemeLocals.dimensLocal.current.neutral200)
                    .fillMaxHeight()
                    .clickable { onValueChange(value - 1) }
                    .padding(Spacing.spacing8),
                contentAlignment = Alignment.Center
            ) {
                // clickable comes before padding in the box's modifiers, so the whole padded box
                // around this 24dp icon takes taps, not just the icon.
                Icon(
                    painterResource(R.drawable.ic_minus_badge),
                    modifier = Modifier
                        .size(24.dp),
                    contentDescription = null
                )
            }

            // SPACER BETWEEN BUTTONS
            BackgroundSpacer(
                modifier = Modifier.fillMaxHeight()
            )

            // INPUT FIELD - editable text
            val focusManager = LocalFocusManager.current

            // Edits only replace the local text and are not filtered. On Done, text that
            // toIntOrNull rejects, such as "", "1a" or "9999999999", reports nothing but still
            // clears focus, and that text stays visible until value changes.
            InputField(
                value = inputValue.value,
                onValueChange = { newText ->
                    inputValue.value =newText
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                modifier = Modifier.fillMaxHeight().width(IntrinsicSize.Max),
                shape = RectangleShape,
                keyboardActions = KeyboardActions(
                    onDone = {
                        // Commit the typed number and leave the field
                        inputValue.value.toIntOrNull()?.let(onValueChange)
                        focusManager.clearFocus()
                    }
                ),
                showBorder = false
            )

            // SPACER BETWEEN BUTTONS
            BackgroundSpacer(
                modifier = Modifier.fillMaxHeight()
            )

            // INCREMENT BUTTON
            Box(
                modifier = Modifier
                    .clip(
                        RoundedCornerShape(
                            topStart = CornerSize(0.dp),
                            topEnd = shape.topEnd,
                            bottomEnd = shape.bottomEnd,
                            bottomStart = CornerSize(0.dp)
                        )
                    )
                    .background(ThemeLocals.dimensLocal.current.neutral200)
                    .fillMaxHeight()
                    .clickable { onValueChange(value + 1) }
                    .padding(Spacing.spacing8),
                contentAlignment = Alignment.Center
            ) {
                // Neither button clamps its result, so any range limit is left to onValueChange;
                // at Int.MAX_VALUE, value + 1 wraps to Int.MIN_VALUE.
                Icon(
                    painterResource(R.drawable.ic_plus_badge),
                    modifier = Modifier
                        .size(24.dp),
                    contentDescription = null
                )
            }
        }
    }
}
