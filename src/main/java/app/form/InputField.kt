package app.form

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.theme2.ThemeLocals

/**
 * A plain text field of the app: the text in the theme's body style on the surface, inside a
 * border that darkens while the field has focus ([showBorder] false draws none). [label] shows as a
 * hint while the field is empty.
 */
@Composable
fun InputField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    enabled: Boolean = true,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = ThemeLocals.shapesLocal.current.shapeMd,
    singleLine: Boolean = true,
    showBorder: Boolean = true,
) {
    val colors = ThemeLocals.dimensLocal.current
    val focused by interactionSource.collectIsFocusedAsState()
    val style = TextFieldDefaults2.textStyle()
    val textColor = if (enabled) colors.textPrimary else colors.textDisabled
    var fieldModifier = modifier.background(colors.neutral0, shape)
    if (showBorder) {
        fieldModifier = fieldModifier.border(1.dp, if (focused) colors.neutral900 else colors.neutral300, shape)
    }
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = fieldModifier,
        enabled = enabled,
        textStyle = style.copy(color = textColor),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(colors.neutral900),
        decorationBox = { innerTextField ->
            Box(
                Modifier.padding(horizontal = TextFieldDefaults2.startPadding, vertical = TextFieldDefaults2.endPadding),
                contentAlignment = Alignment.CenterStart,
            ) {
                if (value.isEmpty() && label != null) {
                    Text(label, style = style, color = colors.textSecondary)
                }
                innerTextField()
            }
        },
    )
}
