/*
 * Holds composables as singleton objects: a title slot for animated content, and two previews of
 * VenueSelectionContent. Both previews pass a fresh dialog state, no-op callbacks, two false flags
 * and a null. They differ only in the UiState.
 */
package app.ui.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.data.Kind
import app.ui.text.textFor
import app.theme2.Spacing
import app.theme2.ThemeLocals
import uistate.UiState
import app.ui.text.UiText
import snackbar.rememberModalDialogState

object ScreenPreviews {
    /**
     * These properties expose the nested objects as function-typed values, so callers can pass
     * them where a lambda is expected.
     */
    val titleTransition: @Composable (AnimatedContentScope, UiText?) -> Unit = TitleTransition
    val venueScreenPreview: @Composable () -> Unit = VenueScreenPreview
    val contractScreenPreview: @Composable () -> Unit = ContractScreenPreview

    object TitleTransition : @Composable (AnimatedContentScope, UiText?) -> Unit {
        /**
         * A null title becomes a full-width Spacer, so the slot still spans the width. A title is
         * resolved through textFor and shown in subtitle style with spacing16 of bottom padding.
         */
        @Composable
        override fun invoke(scope: AnimatedContentScope, title: UiText?) { if (title != null) Text(textFor(title), Modifier.fillMaxWidth().padding(bottom = Spacing.spacing16), ThemeLocals.dimensLocal.current.textPrimary, style = ThemeLocals.typographyLocal.current.subtitle) else Spacer(Modifier.fillMaxWidth()) }
    }
    object VenueScreenPreview : @Composable () -> Unit {
        /**
         * Shows the loaded state, with Kind.Unknown as the data.
         */
        @Composable
        override fun invoke() { VenueSelectionContent(rememberModalDialogState(), {}, {}, {}, {}, {}, {}, UiState.Data(Kind.Unknown), false, false, null, Modifier.fillMaxSize()) }
    }
    object ContractScreenPreview : @Composable () -> Unit {
        /**
         * Same call as the venue preview, but in the Loading state.
         */
        @Composable
        override fun invoke() { VenueSelectionContent(rememberModalDialogState(), {}, {}, {}, {}, {}, {}, UiState.Loading, false, false, null, Modifier.fillMaxSize()) }
    }
}
