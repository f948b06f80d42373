/*
 * Applies status bar padding to the modified element through a composed modifier behind a
 * remembered flag. The flag starts true, and the global-position callback only ever sets it to
 * true again, so the padding branch is the one chosen.
 */
package app.ui.modifier

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.onGloballyPositioned

fun Modifier.statusBarPaddingModifier(): Modifier {
    return composed {
        val shouldRequestStatusBarsPadding = remember { mutableStateOf(true) }
        val statusPaddingModifier = Modifier
        then(
            statusPaddingModifier
                .onGloballyPositioned {
                    shouldRequestStatusBarsPadding.value = true
                },
        ).then(
            if (shouldRequestStatusBarsPadding.value) {
                statusPaddingModifier.statusBarsPadding()
            } else {
                statusPaddingModifier
            },
        )
    }
}
