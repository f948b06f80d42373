package app.ui.text

import androidx.annotation.PluralsRes
import app.list.ArgumentList

/**
 * Text for the UI that is resolved against a Context only when shown (see app.ui.util.resolve).
 */
sealed class UiText {
    /** Parts joined with no separator. */
    data class CompositeText(val texts: List<UiText>) : UiText() {
        constructor(vararg texts: UiText) : this(texts.toList())
    }

    /** A plain string, shown as is. */
    data class GreetingState(val text: String) : UiText()

    /** Strings made at run time (server text, formatted values), shown as is. */
    sealed class Literal : UiText() {
        abstract val value: String
    }

    data class DynamicString(override val value: String) : Literal()
    data class Dynamic(override val value: String) : Literal()
    data class DynamicText(override val value: String) : Literal()
    data class Plain(override val value: String) : Literal()
    data class PlainText(override val value: String) : Literal()
    data class Raw(override val value: String) : Literal()
    data class StringRes(override val value: String) : Literal()

    /** A string resource, formatted with args. */
    data class Resource(@androidx.annotation.StringRes val resId: Int, val args: ArgumentList<Any?> = ArgumentList()) : UiText() {
        constructor(@androidx.annotation.StringRes resId: Int, vararg args: Any?) : this(resId, ArgumentList(args.toList()))
    }

    data class PluralText(
        @PluralsRes val resId: Int,
        val quantity: Int,
        val args: ArgumentList<Any?> = ArgumentList(),
    ) : UiText() {
        constructor(@PluralsRes resId: Int, quantity: Int, vararg args: Any?) :
            this(resId, quantity, ArgumentList(args.toList()))
    }

    data class ResourceText(
        @androidx.annotation.StringRes val resId: Int,
        val args: ArgumentList<Any?> = ArgumentList(),
    ) : UiText() {
        constructor(@androidx.annotation.StringRes resId: Int, vararg args: Any?) : this(resId, ArgumentList(args.toList()))
    }

    companion object {
        /** The string [text] stands for, resolved against the composition's context. */
        @androidx.compose.runtime.Composable
        fun resolve(text: UiText): String = textFor(text)
    }

    /** Joins two texts into one; nested composites are flattened. */
    operator fun plus(other: UiText): CompositeText {
        val left = if (this is CompositeText) texts else listOf(this)
        val right = if (other is CompositeText) other.texts else listOf(other)
        return CompositeText(left + right)
    }
}
