/*
 * Keeps two composable lambdas as properties of a singleton object, so every call site reuses the
 * same instances. The button-text lambda takes only a string resource id and fixes its own colors
 * and layout, while the preview lambda feeds SkipOverlay a hard-coded list with no-op skip and
 * done handlers and the skip action hidden.
 */
package app.pager

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.button.ButtonText
import app.ui.button.primaryButtonColors
import choices.ChoiceItem
import kotlinx.collections.immutable.persistentListOf
import uistate.UiState

/**
 * Composable lambdas used by the pager screens and their preview.
 */
object PreviewLambdas {
    /** Shows the given string resource as capitalized, full-width button text. */
    val stringResourceLambda: @Composable (Int) -> Unit = { textRes ->
        ButtonText(
            text = stringResource(textRes),
            textCapitalized = true,
            colors = primaryButtonColors(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 1.dp)
        )
    }

    /** Previews the skip overlay with a fixed list of choices. */
    val previewListLambda: @Composable () -> Unit = {
        val onSkip: () -> Unit = {}
        val previewList = remember {
            // remember keeps this list across recompositions, so SkipOverlay receives the same
            // state object each pass; one named choice comes first, followed by the five fixed
            // choices.
            UiState.ListStateImpl(
                items = persistentListOf(
                    ChoiceItem.NamedChoice("Bob"),
                    ChoiceItem.FirstChoice,
                    ChoiceItem.SecondChoice,
                    ChoiceItem.ThirdChoice,
                    ChoiceItem.FourthChoice,
                    ChoiceItem.FifthChoice
                )
            )
        }
        SkipOverlay(
            onSkip = onSkip,
            onDone = {},
            state = previewList,
            showSkipAction = false,
            modifier = Modifier.fillMaxSize(),
        )
    }
}
