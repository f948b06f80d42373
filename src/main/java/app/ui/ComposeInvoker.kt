/*
 * Keeps the arguments of a composable call so that call can be repeated later. Each constructor
 * stores its target's arguments and a tag in classId, and invoke casts content back to that
 * target's type and calls PlaceholderContent or InfoBlock with the given composer.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.error.ErrorCause
import app.membership.details.InfoBlock
import app.membership.ui.ActionUIModel

/**
 * Re-invokes one of two composables of this package when its restart scope is recomposed;
 * [classId] selects which one.
 */
class ComposeInvoker : Function2<Composer, Int, Unit> {
    /**
     * The constructors set only 0 (ErrorCause content, PlaceholderContent) or 1 (PromoUIModel
     * content, InfoBlock). invoke treats any non-zero value as InfoBlock.
     */
    val classId: Int
    /**
     * Typed Any so one class can hold either content type. The cast in invoke is valid only
     * because classId was set by the same constructor.
     */
    val content: Any
    val modifier: Modifier
    val onClick: () -> Unit
    val changed: Int
    val defaults: Int

    /**
     * Parameter order mirrors PlaceholderContent's, just as the second constructor mirrors
     * InfoBlock's.
     */
    constructor(changed: Int, defaults: Int, onClick: () -> Unit, content: ErrorCause, modifier: Modifier) {
        classId = 0
        this.content = content
        this.modifier = modifier
        this.onClick = onClick
        this.changed = changed
        this.defaults = defaults
    }

    constructor(content: ActionUIModel.PromoUIModel, onClick: () -> Unit, modifier: Modifier, changed: Int, defaults: Int) {
        classId = 1
        this.content = content
        this.onClick = onClick
        this.modifier = modifier
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * The incoming flags are ignored. Both branches rebuild flags from the stored changed value
     * with bit 1 set, passed through updateChangedFlags.
     */
    override fun invoke(composer: Composer, flags: Int) {
        when (classId) {
            0 -> {
                val updatedFlags = updateChangedFlags(changed or 1)
                PlaceholderContent(updatedFlags, defaults, onClick, content as ErrorCause, composer, modifier)
            }
            else -> {
                val updatedFlags = updateChangedFlags(changed or 1)
                InfoBlock(content as ActionUIModel.PromoUIModel, onClick, modifier, composer, updatedFlags, defaults)
            }
        }
    }
}
