/*
 * Renders the app's snackbars in Compose. SnackbarHost passes a state to the shared
 * SnackbarContainer, together with a lambda that draws each shown item's data through
 * SnackbarContent, and passes the screen content through unchanged. SnackbarContent lays out a
 * full-width row with an optional leading icon and a text that fills the remaining width. Colors,
 * typography and spacing all come from ThemeLocals and Spacing.
 */
package app.snackbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.R
import app.theme2.Spacing
import app.theme2.ThemeLocals
import snackbar.SnackbarContainer
import snackbar.SnackbarContainerState

/**
 * App presentation of the Snackbar container. Defines the content composable.
 */
@Composable
fun SnackbarHost(
    state: SnackbarContainerState<AppSnackbarData>,
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    // modifier styles the container and contentModifier styles each snackbar row, so callers can
    // adjust the two separately.
    SnackbarContainer(
        state = state,
        snackbar = { SnackbarContent(data = it.data, modifier = contentModifier) },
        modifier = modifier,
        content = content,
    )
}

@Composable
fun SnackbarContent(
    data: AppSnackbarData,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is chained after the built-in background, width and padding, so it
    // adds to them and cannot remove them.
    Row(
        modifier = Modifier
            .background(ThemeLocals.dimensLocal.current.neutral900)
            .fillMaxWidth()
            .padding(horizontal = Spacing.spacing16, vertical = Spacing.spacing8)
            .then(modifier),
        horizontalArrangement = Arrangement.spacedBy(Spacing.spacing16),
        verticalAlignment = Alignment.Top,
    ) {
        // The icon appears only for Success status, which is also AppSnackbarData's default, so a
        // snackbar shows only text when it is given a different status.
        if (data.status == SnackbarStatus.Success) {
            Image(
                painter = painterResource(R.drawable.news_banner_x_circle),
                contentDescription = null,
            )
        }

        // weight(1f) gives the text all the width left after the icon and the 16 spacing gap, so a
        // long message wraps and the top alignment keeps the icon level with its first line.
        Text(
            modifier = Modifier.weight(1f),
            text = data.text,
            style = ThemeLocals.typographyLocal.current.body1,
            color = ThemeLocals.dimensLocal.current.neutral0,
        )
    }
}
