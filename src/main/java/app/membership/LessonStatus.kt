/*
 * Draws a rounded status badge for a membership card, shown only while the card has a status.
 * Background and text colours are picked from theme values by status, then animated so a change of
 * status fades between colours. The text colour is handed to StatusTextContent as animated state.
 */
package app.membership

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.compose.box.ContentBox
import app.membership.ui.MembershipCard
import app.membership.ui.MembershipStatus
import app.theme2.ThemeAccessors
import app.theme2.ThemeLocals

@Composable
fun StatusIndicator(uiModel: MembershipCard, modifier: Modifier = Modifier) {
    // Keyed on uiModel, so a new card rebuilds the check. Visibility changes only when status
    // moves between null and non-null.
    val shouldBeVisible by remember(uiModel) {
        derivedStateOf { uiModel.status != null }
    }

    // A missing status falls through to the neutral colours.
    val status = uiModel.status
    val backgroundColor =
        when (status) {
            MembershipStatus.Active -> ThemeLocals.dimensLocal.current.primary100
            MembershipStatus.Ended -> ThemeLocals.dimensLocal.current.orange100
            else -> ThemeLocals.dimensLocal.current.neutral200
        }
    // An Ended status, for example, gives orange100 behind orange700 text.
    val textColor =
        when (status) {
            MembershipStatus.Active -> ThemeLocals.dimensLocal.current.neutral900
            MembershipStatus.Ended -> ThemeLocals.dimensLocal.current.orange700
            else -> ThemeLocals.dimensLocal.current.textPrimary
        }
    val animatedBgColor by animateColorAsState(backgroundColor)
    // Left as State rather than unwrapped, so StatusTextContent reads the current animated colour
    // itself.
    val animatedTextColor = animateColorAsState(textColor)

    // When status turns null the badge plays its exit animation while its colours fade toward the
    // neutral values.
    AnimatedVisibility(shouldBeVisible) {
        ContentBox(
            modifier =
                modifier
                    .clip(ThemeLocals.LocalShapes.current.medium)
                    .background(animatedBgColor),
        ) {
            StatusTextContent(
                uiModel,
                animatedTextColor,
            )
        }
    }
}
