/*
 * Wraps Compose's BasicTextField in a themed box. The caller's modifier comes first, then the
 * background and the optional border, both drawn with the same shape, then the inner padding. The
 * text style, the cursor colour and the field colours are all read from the theme locals when the
 * field is composed.
 */
package app.form

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import app.theme2.Spacing
import app.theme2.ThemeLocals

/**
 * A single-line text field on the theme's field colours; the caller owns the text and applies
 * each edit through [onValueChange].
 */
@Composable
fun InputField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = ThemeLocals.shapesLocal.current.shapeMd,
    showBorder: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    // Every colour used below (neutral0, neutral300, textPrimary, primary500) is read from this
    // one theme value.
    val colors = ThemeLocals.dimensLocal.current
    // With showBorder false an empty Modifier is chained in, so only the 1 dp outline goes; the
    // background and padding stay the same.
    val border = if (showBorder) Modifier.border(1.dp, colors.neutral300, shape) else Modifier
    // Background and border are applied before the padding, so they cover the full box while the
    // text is inset inside them.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.background(colors.neutral0, shape).then(border).padding(Spacing.spacing12),
        textStyle = ThemeLocals.typographyLocal.current.body.copy(color = colors.textPrimary),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        cursorBrush = SolidColor(colors.primary500),
    )
}
