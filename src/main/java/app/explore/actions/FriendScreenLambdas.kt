/*
 * Holds two composable lambdas for the friend screen: one draws a padded, full-width
 * BackgroundSpacer inside animated visibility content, and the other turns a FriendshipStatus into
 * an optional text label.
 */
package app.explore.actions

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.home.ui.BackgroundSpacer
import app.theme2.Spacing
import app.theme2.ThemeLocals
import friendship.model.FriendshipStatus

object FriendScreenLambdas {
    val animatedContent: @Composable (AnimatedVisibilityScope.() -> Unit) = {
        BackgroundSpacer.ShowBackgroundSpacer(Modifier.fillMaxWidth().padding(horizontal = Spacing.spacing16))
    }
    val statusTextContent: @Composable (FriendshipStatus) -> Unit = { status ->
        // The second status shows no label
        val labelRes: Int? = when (status.ordinal) {
            // The label is chosen by ordinal position, so reordering the FriendshipStatus entries
            // changes which text each status shows; any ordinal above 2 throws.
            0 -> 2132017311
            1 -> null
            2 -> 2132017309
            else -> throw NoWhenBranchMatchedException()
        }
        labelRes?.let {
            // Nothing is drawn when labelRes is null.
            Text(
                stringResource(it),
                color = ThemeLocals.dimensLocal.current.textColor,
                style = ThemeLocals.typographyLocal.current.bodyStyle,
            )
        }
    }
}
