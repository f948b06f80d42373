/*
 * Composable preview that shows a given string in the theme's label colour and label typography.
 */
package app.booking

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme2.ThemeLocals.LocalDimens
import app.theme2.ThemeLocals.LocalTypography

internal val LessonTextPreview: @Composable (String) -> Unit = { text ->
    Text(
        text = text,
        color = LocalDimens.current.labelText,
        style = LocalTypography.current.label,
    )
}
