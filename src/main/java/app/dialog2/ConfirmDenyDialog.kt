/*
 * Shows a themed modal dialog built from the ColorQuad item that the dialog state holds. The
 * item's first value becomes the headline, its second the body text, and its fourth and third the
 * labels of two buttons. AppModalDialog supplies the dialog shell and its dismissal, and hands the
 * current item to the content lambda. Each button runs its optional callback with that item first,
 * and then launches state.hide(), so the callback still sees the item before the dialog closes.
 */
package app.dialog2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.lifecycle2.textFor
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.ui.button.TextButtonDefault
import app.ui2.AppCompositionLocals
import kotlinx.coroutines.launch
import app.analytics.AnalyticsScreen
import snackbar.ModalDialogState
import twopane.TwoPaneLayout
import ui.models.ColorQuad

/**
 * The dismissable flag and onDismiss go straight to the shell, while onConfirm and onSecondary are
 * only called from the two buttons below.
 */
@Suppress("unused")
@Composable
fun <T : ColorQuad> ConfirmDenyDialog(
    state: ModalDialogState<T>,
    modifier: Modifier = Modifier,
    onDismiss: ((T) -> Unit)? = null,
    onConfirm: ((T) -> Unit)? = null,
    onSecondary: ((T) -> Unit)? = null,
    dismissable: Boolean = true,
    extra: AnalyticsScreen? = null
) {
    app.dialog2.AppModalDialog(
        state = state,
        modifier = modifier,
        dismissible = dismissable,
        onDismiss = onDismiss
    ) { item ->
        // report the analytics screen, if one was given
        extra?.run { AppCompositionLocals.localAnalytics.current.logAction(this, emptyMap()) }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacing.spacing24),
            verticalArrangement = Arrangement.spacedBy(Spacing.spacing16),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = textFor(item.first),
                modifier = Modifier.fillMaxWidth(),
                style = ThemeLocals.typographyLocal.current.headline5
            )
            // The body is drawn in black at 60% opacity, so it reads as secondary to the headline
            // above it.
            Text(
                text = textFor(item.second),
                modifier = Modifier.fillMaxWidth(),
                color = Color.Black.copy(alpha = 0.6f),
                style = ThemeLocals.typographyLocal.current.body1
            )
            // Click handlers are not coroutines, so hide() is launched on a scope that is
            // remembered across recompositions and cancelled when this content leaves composition.
            val coroutineScope = rememberCoroutineScope()
            // slotOne holds the confirm button labelled by item.fourth, and slotTwo holds the
            // secondary button labelled by item.third. equalWidths and the 8 gaps set how the
            // layout spaces the two buttons.
            TwoPaneLayout(
                slotOne = {
                    TextButtonDefault(
                        text = textFor(item.fourth),
                        onClick = {
                            onConfirm?.invoke(item)
                            coroutineScope.launch { state.hide() }
                        }
                    )
                },
                slotTwo = {
                    app.ui.button.TextButton(
                        text = textFor(item.third),
                        onClick = {
                            onSecondary?.invoke(item)
                            coroutineScope.launch { state.hide() }
                        }
                    )
                },
                horizontalGap = Spacing.spacing8,
                verticalGap = Spacing.spacing8,
                equalWidths = true,
            )
        }
    }
}
