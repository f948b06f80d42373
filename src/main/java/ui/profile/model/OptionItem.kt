/*
 * Models one profile option as either an Action, which carries an OptionType, or a Link, which
 * carries a URL and an isInternal flag. Both share a title and an icon string through the abstract
 * members, so a list can hold either kind.
 */
package ui.profile.model

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import membership.user.OptionType

@Stable
sealed class OptionItem {
    abstract val title: String
    abstract val icon: String

    @Immutable
    data class Action(
        override val title: String,
        override val icon: String,
        val type: OptionType,
    ) : OptionItem()

    @Immutable
    data class Link(
        override val title: String,
        override val icon: String,
        val url: String,
        val isInternal: Boolean,
    ) : OptionItem()
}
