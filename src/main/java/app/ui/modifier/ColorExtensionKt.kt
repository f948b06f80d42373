/*
 * Turns a nullable color string into a Compose Color through Android's parser, returning null for
 * null.
 */
package app.ui.modifier

import androidx.compose.ui.graphics.Color
import android.graphics.Color as AndroidColor

fun Color.Companion.parseColor(colorString: String?): Color? {
    if (colorString == null) {
        return null
    }
    return Color(AndroidColor.parseColor(colorString))
}
