/*
 * Draws a user profile card with an avatar, the user's name, a second line holding either the
 * email or a warning, and an external-link icon. UserProfileItem builds the card and hands the
 * text column to ProfileTitleRow, and both read the same UserProfileUIModel. The card reacts to
 * taps only when the model has a url, and then passes that url to onClickUserProfile. Colors,
 * shapes and typography come from theme composition locals, so both composables must run inside a
 * tree that provides them.
 */
package app.profile.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import nl.syrirel.R
import app.theme2.ThemeLocals.LocalAppColors
import app.theme2.ThemeLocals.LocalShapes as LocalAppShapes
import app.theme2.ThemeLocals.LocalAppTypography
import app.theme2.Spacing
import app.ui.text.textFor
import ui.profile.model.UserProfileUIModel

@Composable
fun ProfileTitleRow(model: UserProfileUIModel, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = model.name,
            style = LocalAppTypography.current.headline5,
            color = LocalAppColors.current.neutral0
        )
        
        Row(
            modifier = Modifier.padding(top = Spacing.spacing8),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The warning icon shows only when showEmailWarning is true, and Color.Unspecified
            // keeps the drawable's own colors instead of tinting it.
            if (model.showEmailWarning) {
                Icon(
                    painter = painterResource(R.drawable.ic_orange_warning),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = Color.Unspecified
                )
            }
            
            // With the warning on, the text is emailWarning.textFor(), or blank if emailWarning is
            // null. Otherwise it is the email, or blank if email is null. The start gap of
            // spacing8 is added only when the icon sits before the text. The line is clipped to
            // one row with an ellipsis.
            Text(
                text = if (model.showEmailWarning) {
                    model.emailWarning?.textFor() ?: ""
                } else {
                    model.email ?: ""
                },
                modifier = Modifier.padding(
                    start = if (model.showEmailWarning) Spacing.spacing8 else Spacing.spacing0
                ),
                color = LocalAppColors.current.neutral0,
                style = LocalAppTypography.current.body3,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

@Composable
fun UserProfileItem(
    model: UserProfileUIModel,
    onClickUserProfile: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Clicking is turned off when url is null, and the let repeats that check inside the lambda so
    // the callback only ever gets a non-null url.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(LocalAppShapes.current.medium)
            .background(LocalAppColors.current.backdropBackground)
            .clickable(enabled = model.url != null) { model.url?.let { onClickUserProfile(it) } },
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.run { padding(horizontal = Spacing.spacing16, vertical = Spacing.spacing20) }
        ) {
            Image(
                painter = painterResource(R.drawable.ic_avatar_basic),
                contentDescription = null,
                modifier = Modifier.size(50.dp)
            )
            
            // weight(1f) gives the title column the width left after the avatar and icon, so long
            // text ellipsizes instead of pushing the trailing icon out.
            ProfileTitleRow(
                model,
                modifier = Modifier
                    .padding(
                        horizontal = Spacing.spacing8
                    )
                    .weight(1f)
            )
            
            // This is the same condition as clickable, so the external-link icon appears only on
            // cards that can be tapped.
            if (model.url != null) {
                Icon(
                    painter = painterResource(R.drawable.ic_open_external),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = LocalAppColors.current.neutral0
                )
            }
        }
    }
}
