/*
 * Stores every argument of one collapsibleTextSection call, whose title is a plain String, so the
 * recompose scope can repeat that call; the suppression lets the file reach the runtime's
 * non-public updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.collapsible2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Re-invokes [collapsibleTextSection] with the captured arguments when its
 * scope recomposes.
 */
internal class DialogContentWrapper(
    private val title: String,
    private val modifier: Modifier,
    private val isEnabled: Boolean,
    private val isVisible: Boolean,
    private val content: (Composer, Int) -> Unit,
    private val changedFlags: Int,
    private val defaultsFlags: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument is ignored: the captured changedFlags, with bit 0 set, go through
        // updateChangedFlags, and defaultsFlags passes through as captured.
        collapsibleTextSection(
            title = title,
            modifier = modifier,
            isEnabled = isEnabled,
            isVisible = isVisible,
            content = content,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultsFlags
        )
    }
}
