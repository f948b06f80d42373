/*
 * Renders a form text input bound to a FieldData. AppInputField collects the field's value,
 * validity and error flows, calls the field's focus-lost handler and sets the theme's ripple
 * configuration. It then passes plain values to AppInputFieldContent, which draws a BasicTextField
 * wrapped by DecoratedTextField. A single interactionSource is shared along this path, so the
 * focus watcher, the text field and the decoration all see the same focus events. Edits flow back
 * to the field through onValueChange.
 */
package app.form

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import app.theme2.ThemeLocals
import app.interaction.FocusState
import app.interaction.observeFocusState
import app.form2.FieldData
import app.ui.text.textFor
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map

/**
 * Input field that keeps its state in the field. By default the trailing action clears the text by
 * sending an empty string through field.onValueChange.
 */
@Composable
fun AppInputField(
    field: FieldData<String>,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    label: String? = null,
    @DrawableRes labelRes: Int? = null,
    onLeadingClick: (() -> Unit)? = null,
    // drawable resource id
    @DrawableRes supportingRes: Int? = 2131231215,
    onTrailingClick: (() -> Unit)? = { field.onValueChange("") },
    singleLine: Boolean = true,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default.copy(
        imeAction = ImeAction.Next
    ),
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // A null value is shown as an empty string through orEmpty.
    val text = field.valueFlow.collectAsState()
    // The field counts as an error only when this is exactly false.
    val isValid = field.validFlow.asStateFlow().collectAsState()
    // A non-null error is turned into text by textFor and shown as the placeholder. A null error
    // leaves the placeholder null.
    val error = field.errorFlow.collectAsState()

    // Runs the field's focus-lost handling each time the field loses focus.
    LaunchedEffect(interactionSource) {
        // The first distinct value is dropped, so the focus state at startup never counts as a
        // loss. For example, the sequence unfocused, focused, unfocused leaves focused, unfocused
        // after distinctUntilChanged and drop(1), so onFocusLost runs once. The effect restarts if
        // a different interactionSource is passed in.
        interactionSource.observeFocusState()
            .map { it == FocusState.FOCUSED }
            .distinctUntilChanged()
            .drop(1)
            .collectLatest { state ->
                if (!state) field.onFocusLost()
            }
    }

    // Click ripples inside the field, including those in the decoration, use the theme's ripple
    // configuration.
    CompositionLocalProvider(
        value = LocalRippleConfiguration provides ThemeLocals.ripple.current.rippleConfiguration
    ) {
        // An error message takes the placeholder slot, and the error state depends only on
        // validity, not on whether an error message is present.
        AppInputFieldContent(
            value = text.value.orEmpty(),
            onValueChange = { field.onValueChange(it) },
            modifier = modifier,
            enabled = enabled,
            readOnly = readOnly,
            label = label,
            labelRes = labelRes,
            onLeadingClick = onLeadingClick,
            supportingRes = supportingRes,
            onTrailingClick = onTrailingClick,
            singleLine = singleLine,
            placeholder = error.value?.let { textFor(it) },
            isError = isValid.value == false,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            interactionSource = interactionSource,
        )
    }
}

/**
 * Draws the field without holding any state of its own; the caller owns the value and receives
 * every edit.
 */
@Composable
fun AppInputFieldContent(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    label: String? = null,
    @DrawableRes labelRes: Int? = null,
    onLeadingClick: (() -> Unit)? = null,
    // drawable resource id
    @DrawableRes supportingRes: Int? = 2131231215,
    onTrailingClick: (() -> Unit)? = { onValueChange("") },
    singleLine: Boolean = true,
    placeholder: String? = "",
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default.copy(
        imeAction = ImeAction.Next
    ),
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // This focus flag drives only the decoration. Focus-lost handling is done in AppInputField
    // from the same source.
    val isFocused by interactionSource.collectIsFocusedAsState()

    // The text colour animates between textPrimary and disabled whenever enabled changes.
    val animatedColor by animateColorAsState(
        targetValue = if (enabled) ThemeLocals.colors.current.textPrimary else ThemeLocals.colors.current.disabled,
        label = "Textfield Color"
    )

    // The transformed text is built only to learn whether anything is visible. Remembering it on
    // value and visualTransformation rebuilds it only when one of them changes.
    val visualTextLayout = remember(value, visualTransformation) {
        // The emptiness of the transformed string, not the raw value, becomes the decoration's
        // has-text flag.
        visualTransformation.filter(AnnotatedString(value)).text
    }

    // The line count is fixed at one, and singleLine is only passed to the decoration. The cursor
    // turns to the error colour when isError is true and otherwise uses onSurfaceVariant.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        readOnly = readOnly,
        textStyle = ThemeLocals.typography.current.body.copy(color = animatedColor),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        maxLines = 1,
        minLines = 1,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(
            if (isError) ThemeLocals.colors.current.error
            else ThemeLocals.colors.current.onSurfaceVariant
        ),
        // The given modifier goes to the decoration; the text field itself fills the width.
        decorationBox = { innerTextField ->
            DecoratedTextField(
                innerTextField,
                enabled,
                isFocused,
                isError,
                visualTextLayout.isNotEmpty(),
                label,
                placeholder,
                labelRes,
                onLeadingClick,
                supportingRes,
                onTrailingClick,
                singleLine,
                modifier,
            )
        }
    )
}
