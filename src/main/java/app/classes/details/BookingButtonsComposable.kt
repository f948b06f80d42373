/*
 * Holds the arguments of one Buttons call so Compose can run that call again when its scope
 * restarts. Every value is passed back unchanged together with the current composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.classes.details

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/** Restart block that re-invokes [Buttons] with the captured arguments. */
class BookingButtonsComposable(
    val isBooked: Boolean,
    val isFull: Boolean,
    val hasPendingWaitlist: Boolean,
    val enabled: Boolean,
    val onBook: () -> Unit,
    val onCancel: () -> Unit,
    val onChangeDate: () -> Unit,
    val modifier: Modifier?,
    val changed: Int,
    val changed1: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // The low bit is ORed into changed before updateChangedFlags, so the rerun is treated as
        // forced. changed1 is passed through unchanged, and p2 is unused.
        Buttons(isBooked, isFull, hasPendingWaitlist, enabled, onBook, onCancel, onChangeDate, modifier, p1, updateChangedFlags(changed or 0b1), changed1)
    }
}
