/*
 * Holds the whole list of membership cards together with a UiText named becomeMemberUrl as one
 * immutable value. Two models are equal only when they hold equal cards in the same order and
 * equal becomeMemberUrl values, and the hash is built from those same two values.
 */
package app.membership.ui

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.ImmutableList as PersistentList
import app.ui.text.UiText

@Immutable
class MembershipOverviewUIModel(
    val memberships: PersistentList<MembershipCard>,
    val becomeMemberUrl: UiText,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MembershipOverviewUIModel) return false

        if (memberships != other.memberships) return false
        if (becomeMemberUrl != other.becomeMemberUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = memberships.hashCode()
        result = 31 * result + becomeMemberUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "MembershipOverviewUIModel(memberships=$memberships, becomeMemberUrl=$becomeMemberUrl)"
    }
}
