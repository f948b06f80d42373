/*
 * Draws a section title, with an optional tappable action text beside it. When a click handler is
 * given, the title and the action text fill the two slots of a TwoPaneLayout with a
 * Spacing.spacing8 gap, and only the action text reacts to clicks. Without a handler, only the
 * title is drawn. Colours and text styles come from the theme locals read during composition.
 */
package app.performance.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme2.Spacing
import app.theme2.ThemeLocals
import twopane.TwoPaneLayout

/**
 * clickText defaults to the ui5_common_view_all string resource, resolved during composition, and
 * is shown only when onClick is not null.
 */
@Composable
fun ClickableTitleText(
    title: String,
    modifier: Modifier = androidx.compose.ui.Modifier,
    clickText: String = androidx.compose.ui.res.stringResource(id = nl.syrirel.app.R
        .string.ui5_common_view_all),
    onClick: (() -> Unit)? = null) {
    if (onClick != null) {
        // Title in the first pane, clickable action text in the second
        TwoPaneLayout(
            slotOne = {
                Text(title,
                    modifier = Modifier.padding(horizontal = Spacing.spacing4),
                    color = ThemeLocals.LocalDimens.current.titleColor,
                    style = ThemeLocals.LocalTypography.current.titleStyle)
            },
            slotTwo = {
                Text(
                    modifier =  Modifier
                        .clickable(onClick = onClick)
                        .padding(horizontal = Spacing.spacing4),
                    color = ThemeLocals.LocalDimens.current.highlightColor,
                    style = ThemeLocals.LocalTypography.current.action,
                    text = clickText,
                )
            },
            horizontalGap = Spacing.spacing8, modifier = modifier
        )
    } else {
        // The caller's modifier goes on this plain Text here, but on the outer TwoPaneLayout in
        // the clickable branch.
        Text(title,
            modifier = modifier.padding(horizontal = Spacing.spacing4),
            color = ThemeLocals.LocalDimens.current.titleColor,
            style = ThemeLocals.LocalTypography.current.titleStyle)
    }


}
