/*
 * Models the two kinds of action a membership card can carry: a titled button, and a promo with
 * title, body and action label. They share one sealed parent whose only common member is the
 * target URL. Each subclass writes equals, hashCode and toString by hand over all of its
 * constructor values, so instances with the same values compare equal, and the @Immutable marking
 * lets Compose rely on that to skip recomposition.
 */
package app.membership.ui

import androidx.compose.runtime.Immutable

@Immutable
sealed class ActionUIModel {
    abstract val actionUrl: String

    @Immutable
    class ButtonUIModel(
        val title: String,
        override val actionUrl: String
    ) : ActionUIModel() {
        /**
         * Equality needs the exact subclass, so a button and a promo with the same URL never
         * match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ButtonUIModel) return false

            if (title != other.title) return false
            if (actionUrl != other.actionUrl) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            // Fields are folded with the factor 31. For title "a" (hash 97) and actionUrl "b"
            // (hash 98) the result is 31 * 97 + 98 = 3105.
            result = 31 * result + actionUrl.hashCode()
            return result
        }

        override fun toString(): String {
            return "ButtonUIModel(title=$title, actionUrl=$actionUrl)"
        }
    }

    @Immutable
    class PromoUIModel(
        val title: String,
        val body: String,
        val actionTitle: String,
        override val actionUrl: String
    ) : ActionUIModel() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PromoUIModel) return false

            if (title != other.title) return false
            if (body != other.body) return false
            if (actionTitle != other.actionTitle) return false
            if (actionUrl != other.actionUrl) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + body.hashCode()
            result = 31 * result + actionTitle.hashCode()
            result = 31 * result + actionUrl.hashCode()
            return result
        }

        override fun toString(): String {
            return "PromoUIModel(title=$title, body=$body, actionTitle=$actionTitle, actionUrl=$actionUrl)"
        }
    }
}
