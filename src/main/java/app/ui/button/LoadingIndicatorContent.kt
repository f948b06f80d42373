/*
 * Builds a composable that takes a loading flag, from a fixed spinner colour, an icon resource and
 * a tint held in State. The capitalised wrapper builds it and calls it at once. Both branches use
 * IconButtonDimens.IconSize, so switching between them keeps the slot the same size.
 */
package app.ui.button

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

// Shows a spinner while loading, otherwise the tinted icon.
fun loadingIndicatorContent(
    spinnerColor: Color,
    icon: Int,
    iconTint: State<Color>,
): @Composable (Boolean) -> Unit = { loading ->
    if (loading) {
        CircularProgressIndicator(
            modifier = Modifier.size(IconButtonDimens.IconSize),
            color = spinnerColor,
            strokeWidth = 3.dp,
        )
    } else {
        // iconTint.value is read here, at composition, not when the lambda is built, so tint
        // changes recompose the icon without building a new lambda. The icon is decorative, so it
        // has no content description.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(IconButtonDimens.IconSize),
            tint = iconTint.value,
        )
    }
}

/** The spinner or the tinted icon, for the [loading] state a crossfade hands in. */
@Composable
fun LoadingIndicatorContent(loading: Boolean, color: Color, iconRes: Int, colorState: State<Color>) =
    loadingIndicatorContent(color, iconRes, colorState)(loading)
