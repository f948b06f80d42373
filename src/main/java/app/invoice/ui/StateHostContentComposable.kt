/*
 * Shows an ErrorBanner for a given error and content callback, skipping recomposition when the
 * error is unchanged and the composer can skip.
 */
package app.invoice.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import app.error.ErrorCause

class StateHostContentComposable(
    private val content: Function0<Unit>
) : Function4<BoxScope, ErrorCause, Composer, Int, Unit> {
    public override fun invoke(
        scope: BoxScope,
        error: ErrorCause,
        composer: Composer,
        changed: Int
    ) {
        var flags = changed
        // Mark whether the error argument changed since the last composition
        if (flags and 0x70 == 0) {
            // Writes the error's change state into bits 4-5: 32 means changed, 16 means unchanged.
            flags = flags or (if (composer.changed(error)) 32 else 16)
        }
        // The 0x2d1 mask keeps bits 0, 4, 6, 7 and 9. Only a result of exactly 144 (bits 4 and 7)
        // allows skipping, so changed = 128 gives flags 144 and skips.
        if (flags and 0x2d1 == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Shifting by 3 and masking with 0xe moves the error's bits into ErrorBanner's
            // first-argument slot. For example, 144 becomes 18, and 18 and 0xe = 2.
            ErrorBanner(error,
                        content,
                        composer,
                        (flags shr 3) and 0xe,)
        }
    }

}
