/*
 * Models a button as either an OptionType action or a URL link.
 */
package membership.user

/**
 * Sealed, so a when over it needs to cover just Action and Link.
 */
sealed class Button2 {
    abstract val title: String
    abstract val icon: String

    data class Action(
        override val title: String,
        override val icon: String,
        val type: OptionType
    ) : Button2()

    data class Link(
        override val title: String,
        override val icon: String,
        val url: String,
        val isInternal: Boolean,
    ) : Button2()
}
