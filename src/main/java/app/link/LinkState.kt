/*
 * Models the state of a link: either no link, or a URL that is a duplicate, incomplete or
 * unverified, each with a required flag. The overridden toString methods give short names without
 * the Link suffix, for example Duplicate(url=..., required=true), and NoLink prints as None.
 */
package app.link

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

@Stable
sealed class LinkState {
    @Immutable
    data class DuplicateLink(val url: String, val required: Boolean) : LinkState() {
        override fun toString(): String {
            return "Duplicate(url=$url, required=$required)"
        }
    }

    @Immutable
    data class IncompleteLink(val url: String, val required: Boolean) : LinkState() {
        override fun toString(): String {
            return "Incomplete(url=$url, required=$required)"
        }
    }

    @Immutable
    data object NoLink : LinkState() {
        override fun toString(): String {
            return "None"
        }
    }

    @Immutable
    data class UnverifiedLink(val url: String, val required: Boolean) : LinkState() {
        override fun toString(): String {
            return "Unverified(url=$url, required=$required)"
        }
    }
}
