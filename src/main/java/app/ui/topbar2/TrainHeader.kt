/*
 * Draws the explore train header row: a logo, header text that crossfades whenever uiText changes,
 * and an optional profile button. The button's Column receives the click, while only its icon
 * shows the ripple. Both share one MutableInteractionSource, so press feedback is drawn around the
 * icon and not around the whole column.
 */
package app.ui.topbar2

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.ui.text.UiText
import nl.syrirel.R

@Composable
fun ExploreTrainHeader(
    uiText: UiText?,
    showCloseButton: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier
) {
    // The background and padding come first and the caller's modifier is chained after them, so
    // anything the caller passes acts on the area inside the padding and cannot remove the dark
    // background.
    Row(
        modifier = Modifier
            .background(ThemeLocals.dimensLocal.current.neutral900)
            .padding(
                start = Spacing.spacing16,
                top = Spacing.spacing4,
                end = Spacing.spacing12,
                bottom = Spacing.spacing18
            )
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Spacing.spacing8)
    ) {
        // Logo
        Image(
            painter = painterResource(R.drawable.ic_toolbar_logo),
            contentDescription = null
        )

        // Cross-fading header text / placeholder
        Crossfade(
            targetState = uiText,
            label = "headerText",
            modifier = Modifier.weight(1f),
            content = { state -> TopBarComposables.HeaderTextLambda(state) }
        )

        // Profile button, shown only when enabled and clickable
        val ripple = ripple(bounded = false)
        // remember keeps one interaction source across recompositions; a fresh one on each pass
        // would lose press state between the clickable and the icon's indication.
        val interactionSource = remember { MutableInteractionSource() }

        // Both conditions must hold. With showCloseButton true but onClick null, or the reverse,
        // no button is drawn and the row holds only the logo and the text.
        if (onClick != null && showCloseButton) {
            // indication = null turns off the Column's own ripple, but presses still go to
            // interactionSource, and the Image below draws them as an unbounded ripple. The click
            // label uses the same title string as the visible text, so accessibility services
            // announce the action by that name.
            Column(
                modifier = Modifier
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = onClick,
                        onClickLabel = stringResource(R.string.ProfileFragment_title),
                        role = Role.Button
                    )
                    .minimumInteractiveComponentSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // There is no content description here; the Profile text below labels the button.
                Image(
                    painter = painterResource(R.drawable.ic_default_profile),
                    contentDescription = null,
                    modifier = Modifier.indication(
                        interactionSource = interactionSource,
                        indication = ripple
                    ),
                )
                Text(
                    text = stringResource(R.string.ProfileFragment_title),
                    color = ThemeLocals.dimensLocal.current.neutral0,
                    style = ThemeLocals.typographyLocal.current.label,
                    modifier = Modifier.padding(top = Spacing.spacing2),
                )
            }
        }

    }
}
