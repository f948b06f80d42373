/*
 * Packs one of two composable calls and their arguments into a Function2 of Composer and Int, so
 * that whoever holds a Composer can run the call later. The constructor used sets kind. Invoke
 * switches on kind, casts the stored callback back to its real type, and calls either
 * ClickableWorkoutRow or SquareColumn with the saved modifier and flags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.schedule

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.compose.SquareColumnContainer

class ComposeCallbackWrapper : Function2<Composer, Int, Unit> {
    val kind: Int
    val modifier: Modifier
    val callback: Function<*>
    val changedFlags: Int
    val flags: Int
    public override fun invoke(composer: Composer, flags: Int) {
        // Only the first constructor sets kind to 0 and only the second sets it to 1, so the cast
        // in each branch matches the type that its constructor accepted.
        when (this.kind) {
            0 -> {
                val nullaryFunction = this.callback as () -> Unit
                val i = this.changedFlags
                val j = this.flags
                // The saved changed flags get their lowest bit set before updateChangedFlags, so 4
                // becomes 5, for example. The result is what the target composable receives.
                val updateChangedFlags = updateChangedFlags(i or 1)
                ClickableWorkoutRow.ClickableWorkoutRow(
                    nullaryFunction,
                    this.modifier,
                    composer,
                    updateChangedFlags,
                    j
                )
            }
            else -> {
                val i2 = this.changedFlags
                val j2 = this.flags
                val updateChangedFlags2 = updateChangedFlags(i2 or 1)
                SquareColumnContainer.SquareColumn(
                    this.modifier,
                    this.callback as Function3<ColumnScope?, Composer, Int, Unit>,
                    composer,
                    updateChangedFlags2,
                    j2
                )
            }
        }
    }

    constructor(
        callback: () -> Unit,
        modifier: Modifier,
        changedFlags: Int,
        flags: Int
    ) {
        this.kind = 0
        this.modifier = modifier
        this.callback = callback
        this.changedFlags = changedFlags
        this.flags = flags
    }

    constructor(
        modifier: Modifier,
        callback: Function3<ColumnScope?, Composer, Int, Unit>,
        changedFlags: Int,
        flags: Int
    ) {
        this.kind = 1
        this.modifier = modifier
        this.callback = callback
        this.changedFlags = changedFlags
        this.flags = flags
    }
}
