/*
 * Calls EmptyStateContent again with the title, message, button text, back callback, modifier and
 * kind stored at construction. The saved change flags, with the lowest bit set, replace the
 * changed argument, which is ignored. defaultFlags pass through unchanged.
 */
package app.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.text.UiText

class MessageDialogLambda(
    val title: UiText, val message: UiText,
    val buttonText: UiText,
    val onNavigateBack: () -> Unit, val modifier: Modifier,
    val kind: Int, val changedFlags: Int, val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        EmptyStateContent(
            title,
            message,
            buttonText,
            onNavigateBack,
            modifier,
            kind,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags
        )
    }
}
