/*
 * Holds the composable content lambdas that ErrorScreen passes to its Crossfade calls, plus four
 * full-screen ErrorScreen variants, one per ErrorCause. The icon, title and message lambdas each
 * take a resource id, which is the Crossfade target state, and draw it in the theme content colour
 * read from ThemeLocals. Because they are vals on an object, ErrorScreen passes the same lambda
 * instance on every recomposition.
 */
package app.error.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.material3.Text
import app.error.ErrorCause
import app.theme2.Spacing
import app.theme2.ThemeLocals

internal object ErrorLambdas {

    /**
     * During a fade, Crossfade calls this once for the outgoing drawable id and once for the
     * incoming one, so both icons render together. The null content description leaves the icon
     * out of accessibility, and the tint recolours the drawable to the theme content colour
     * whatever its own colours are.
     */
    val iconContent: @Composable (Int) -> Unit = { iconRes ->
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            colorFilter = ColorFilter.tint(color = ThemeLocals.dimensLocal.current.contentColor),
        )
    }

    /**
     * Same layout as messageContent except for the typography style; fillMaxWidth with centred
     * alignment keeps wrapped lines centred across the whole column rather than inside a text-wide
     * box.
     */
    val titleContent: @Composable (Int) -> Unit = { messageRes ->
        Text(
            text = stringResource(messageRes),
            modifier = Modifier.fillMaxWidth(),
            color = ThemeLocals.dimensLocal.current.contentColor,
            textAlign = TextAlign.Center,
            style = ThemeLocals.typographyLocal.current.titleStyle,
        )
    }

    val messageContent: @Composable (Int) -> Unit = { messageRes ->
        Text(
            text = stringResource(messageRes),
            modifier = Modifier.fillMaxWidth(),
            color = ThemeLocals.dimensLocal.current.contentColor,
            textAlign = TextAlign.Center,
            style = ThemeLocals.typographyLocal.current.bodyStyle,
        )
    }

    /**
     * ErrorScreen sets no size or background of its own, so these full-screen variants add both,
     * plus outer padding. They differ only in cause; shown as previews, their retry does nothing.
     */
    val timeOutContent: @Composable () -> Unit = {
        ErrorScreen(
            modifier = Modifier
                .fillMaxSize()
                .background(color = ThemeLocals.dimensLocal.current.backgroundColor)
                .padding(Spacing.spacing16),
            cause = ErrorCause.TimeOut,
            onRetry = {},
        )
    }

    /**
     * Only the cause differs from timeOutContent; Connectivity is the one cause that gets the
     * connection icon instead of the generic one.
     */
    val connectivityContent: @Composable () -> Unit = {
        ErrorScreen(
            modifier = Modifier
                .fillMaxSize()
                .background(color = ThemeLocals.dimensLocal.current.backgroundColor)
                .padding(Spacing.spacing16),
            cause = ErrorCause.Connectivity,
            onRetry = {},
        )
    }

    val serverContent: @Composable () -> Unit = {
        ErrorScreen(
            modifier = Modifier
                .fillMaxSize()
                .background(color = ThemeLocals.dimensLocal.current.backgroundColor)
                .padding(Spacing.spacing16),
            cause = ErrorCause.Server,
            onRetry = {},
        )
    }

    val unknownContent: @Composable () -> Unit = {
        ErrorScreen(
            modifier = Modifier
                .fillMaxSize()
                .background(color = ThemeLocals.dimensLocal.current.backgroundColor)
                .padding(Spacing.spacing16),
            cause = ErrorCause.Unknown,
            onRetry = {},
        )
    }
}
