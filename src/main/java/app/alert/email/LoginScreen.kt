/*
 * Builds a centred column that holds an optional underlined guest link above an optional
 * full-width text button, with spacing8 between them. Both parts are optional and controlled by
 * the caller's arguments. Both only forward their clicks to callbacks supplied by the caller.
 */
package app.alert.email

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.ui.button.TextButtonDefault
import nl.syrirel.app.R

@Composable
fun LoginScreen(
    showOAuthLink: Boolean,
    buttonText: String?,
    onPrimaryAction: () -> Unit,
    onContinueAsGuest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Spacing.spacing8),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // When showOAuthLink is true, the link is shown and wired to onContinueAsGuest.
        if (showOAuthLink) GuestLinkButton(onContinueAsGuest)

        // A null buttonText hides the button completely. If showOAuthLink is also false, the
        // column is left empty.
        if (buttonText != null) {
            // fillMaxWidth stretches the button to the column's width, which the caller sets
            // through modifier.
            TextButtonDefault(
                text = buttonText,
                onClick = onPrimaryAction,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * minimumInteractiveComponentSize comes before clickable, so the tap target reaches the minimum
 * touch size even for short text. padding comes after clickable, so the padded area also responds
 * to taps.
 */
@Composable
fun GuestLinkButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    val text = stringResource(R.string.existing_member)
    Text(
        text = text,
        modifier = modifier
            .minimumInteractiveComponentSize()
            .clickable(onClick = onClick)
            .padding(Spacing.spacing4),
        color = ThemeLocals.dimensLocal.current.neutral900,
        textDecoration = TextDecoration.Underline,
        style = ThemeLocals.typographyLocal.current.linkStyle,
    )
}
