/*
 * Shared measures and text style for the form's text fields. These are a fixed 16 dp spacing,
 * start and end paddings from Spacing, and the body style of the current theme's typography.
 */
package app.form

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.theme2.Spacing
import app.theme2.ThemeLocals

@Suppress("unused")
object TextFieldDefaults2 {

    val spacing = 16.dp

    val startPadding = Spacing.spacing8

    val endPadding = Spacing.spacing6

    @ReadOnlyComposable
    @Composable
    fun textStyle(): TextStyle = ThemeLocals.typographyLocal.current.body

}
