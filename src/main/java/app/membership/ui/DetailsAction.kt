/*
 * Defines the closed set of actions as three argument-free data objects plus OpenUrl, which
 * carries a URL and a closeOnRedirect flag. Because the class is sealed, a when over these cases
 * can be exhaustive without an else branch.
 */
package app.membership.ui

import androidx.compose.runtime.Immutable

@Immutable
sealed class DetailsAction {
    data object OpenDetails : DetailsAction()
    data object CloseDetails : DetailsAction()
    data object Back : DetailsAction()
    class OpenUrl(val url: String, val closeOnRedirect: Boolean) : DetailsAction() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenUrl) return false

            if (url != other.url) return false
            // The flag takes part in equality, so the same URL with a different flag is a
            // different action.
            if (closeOnRedirect != other.closeOnRedirect) return false

            return true
        }

        override fun hashCode(): Int {
            var result = url.hashCode()
            result = 31 * result + closeOnRedirect.hashCode()
            return result
        }

        override fun toString(): String {
            return "OpenUrl(url=$url, closeOnRedirect=$closeOnRedirect)"
        }
    }
}
