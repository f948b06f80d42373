/*
 * Captures the arguments of a StatusBanner call so that invoke can call StatusBanner again with a
 * given Composer and the same values.
 */
package app.lesson.ui

import A7.a_2
import A7.p_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class SubmitButtonLambda(
    private val
    onSubmit: a_2<Unit>,
    private val
    enabled: Boolean,
    private val
    showProgress: Boolean,
    private val
    isValid: Boolean,
    private val
    onRetry: a_2<Unit>?,
    private val
    modifier: Modifier,
    private val
    changedFlags: Int,
    private val
    defaultFlags: Int
) : p_2<Composer, Int, Unit> {
    // Restarts with the captured flags; the value passed in by the runtime is not read.
    override fun invoke(
        composer: Composer,
        changed: Int,
    ): Unit {
        // onRetry may be null and is passed on unchanged. changedFlags gets bit 0 set, so 2
        // becomes 3, before updateChangedFlags.
        StatusBanner(
            onSubmit,
            enabled,
            showProgress,
            isValid,
            onRetry,
            modifier,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags,
        )
        return Unit
    }
}
