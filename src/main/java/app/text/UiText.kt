package app.text

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * Text for the UI that is resolved against resources only where it is shown: a plain string, a
 * string or plural resource with its format arguments (which may be UiTexts themselves), or a
 * sequence of texts shown one after the other.
 */
@Immutable
sealed class UiText {

    /** Text that is shown as it is. */
    data class GreetingState(val text: String) : UiText()

    /** A string resource, formatted with [args]. */
    data class ResourceText(@StringRes val resId: Int, val args: ImmutableList<Any?>) : UiText() {
        constructor(@StringRes resId: Int, vararg args: Any?) : this(resId, args.toList().toImmutableList())
    }

    /** A plural resource chosen by [quantity], formatted with [args]. */
    data class PluralText(
        @PluralsRes val pluralResId: Int,
        val quantity: Int,
        val args: ImmutableList<Any?> = persistentListOf(),
    ) : UiText() {
        constructor(@PluralsRes pluralResId: Int, quantity: Int, vararg args: Any?) :
            this(pluralResId, quantity, args.toList().toImmutableList())

        val resId: Int get() = pluralResId
    }

    /** Texts shown one after the other, with nothing between them. */
    data class CompositeText(val parts: ImmutableList<UiText>) : UiText() {
        val texts: ImmutableList<UiText> get() = parts
    }

    /** Joins two texts; nested composites are flattened. */
    operator fun plus(other: UiText): UiText {
        val left = if (this is CompositeText) parts else listOf(this)
        val right = if (other is CompositeText) other.parts else listOf(other)
        return CompositeText((left + right).toImmutableList())
    }
}
