/*
 * Describes one membership card as a sealed type with two shapes. Contract is built from a name,
 * images, key-value sections and identifiers, and Addon from a name and body. The parent fixes
 * what any code holding a MembershipCard can read: an id, optional colour hex strings, a tag, a
 * status and an action. Each subclass narrows its constructor's action to one ActionUIModel kind,
 * a button for Contract and a promo for Addon, but stores it under the wider parent type, so
 * readers must check the subtype to reach its text. Equality, hashing and string form are written
 * out by hand over every stored value.
 */
package app.membership.ui

import androidx.compose.runtime.Immutable
import app.faq.ui.KeyValueUIModel
import app.faq.ui.SectionUIModel
import kotlinx.collections.immutable.ImmutableList as PersistentList
import app.ui.text.UiText

@Immutable
sealed class MembershipCard {
    /**
     * The only non-null member of the parent; both subclasses compare it first and start their
     * hash from it.
     */
    abstract val id: String
    /**
     * Colours are kept as unparsed, unchecked hex strings, so a malformed value passes through
     * unchanged.
     */
    abstract val backgroundColorHex: String?
    abstract val borderColorHex: String?
    abstract val pressedStateColorHex: String?
    abstract val tag: UiText?
    abstract val status: MembershipStatus?
    abstract val action: ActionUIModel?

    @Immutable
    class Contract(
        override val id: String,
        val name: String?,
        override val tag: UiText?,
        val headerImageUrl: String?,
        val logoUrl: String?,
        override val backgroundColorHex: String?,
        override val borderColorHex: String?,
        override val pressedStateColorHex: String?,
        override val status: MembershipStatus?,
        val content: PersistentList<SectionUIModel<KeyValueUIModel>>,
        action: ActionUIModel.ButtonUIModel?,
        val membershipNr: KeyValueUIModel?,
        val venue: KeyValueUIModel?,
        val venueCount: KeyValueUIModel?,
        val additionalContract: Boolean?
    ) : MembershipCard() {
        // The field is stored under the parent's wider ActionUIModel? type to satisfy the
        // override, while the constructor type still guarantees that a contract's action is a
        // button or null.
        override val action: ActionUIModel? = action

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Contract) return false

            if (id != other.id) return false
            if (name != other.name) return false
            if (tag != other.tag) return false
            if (headerImageUrl != other.headerImageUrl) return false
            if (logoUrl != other.logoUrl) return false
            if (backgroundColorHex != other.backgroundColorHex) return false
            if (borderColorHex != other.borderColorHex) return false
            if (pressedStateColorHex != other.pressedStateColorHex) return false
            if (status != other.status) return false
            // content is an ImmutableList, since PersistentList in this file is only an import
            // alias for it. It is compared with the List equals, so section order matters.
            if (content != other.content) return false
            if (action != other.action) return false
            if (membershipNr != other.membershipNr) return false
            if (venue != other.venue) return false
            if (venueCount != other.venueCount) return false
            if (additionalContract != other.additionalContract) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            // A null value adds 0. With id "a" (hash 97) and name null, the running value after
            // this line is 31 * 97 = 3007, and sums beyond the Int range wrap silently.
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (tag?.hashCode() ?: 0)
            result = 31 * result + (headerImageUrl?.hashCode() ?: 0)
            result = 31 * result + (logoUrl?.hashCode() ?: 0)
            result = 31 * result + (backgroundColorHex?.hashCode() ?: 0)
            result = 31 * result + (borderColorHex?.hashCode() ?: 0)
            result = 31 * result + (pressedStateColorHex?.hashCode() ?: 0)
            result = 31 * result + (status?.hashCode() ?: 0)
            result = 31 * result + content.hashCode()
            result = 31 * result + (action?.hashCode() ?: 0)
            result = 31 * result + (membershipNr?.hashCode() ?: 0)
            result = 31 * result + (venue?.hashCode() ?: 0)
            result = 31 * result + (venueCount?.hashCode() ?: 0)
            // The hash covers the same fifteen values that equals compares, so equal contracts
            // always hash alike.
            result = 31 * result + (additionalContract?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Contract(id=$id, name=$name, tag=$tag, headerImageUrl=$headerImageUrl, logoUrl=$logoUrl, backgroundColorHex=$backgroundColorHex, borderColorHex=$borderColorHex, pressedStateColorHex=$pressedStateColorHex, status=$status, content=$content, action=$action, membershipNr=$membershipNr, venue=$venue, venueCount=$venueCount, additionalContract=$additionalContract)"
        }
    }

    /**
     * Unlike Contract, the content parameter is written as the full kotlinx PersistentList type,
     * while the field uses this file's alias, which names ImmutableList. PersistentList extends
     * ImmutableList, and a list of Nothing fits any element type, so the assignment needs no cast.
     */
    @Immutable
    class Addon(
        override val id: String,
        val headerImageUrl: String?,
        val logoUrl: String?,
        override val backgroundColorHex: String?,
        override val borderColorHex: String?,
        override val pressedStateColorHex: String?,
        override val tag: UiText?,
        content: kotlinx.collections.immutable.PersistentList<Nothing>,
        val name: String?,
        action: ActionUIModel.PromoUIModel?,
        val body: String?,
    ) : MembershipCard() {
        // Add-ons are always offered for trial
        override val status: MembershipStatus? = MembershipStatus.TryNow
        /**
         * The constructor takes an empty PersistentList and exposes it as the section list. An
         * add-on's content is therefore always the empty list passed in, never a filled section list.
         */
        val content: PersistentList<SectionUIModel<KeyValueUIModel>> = content
        /**
         * As with Contract, the constructor accepts only a promo action, kept here under the
         * parent's type. The promo's title and body sit beside the card's own name and body.
         */
        override val action: ActionUIModel? = action

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Addon) return false

            if (id != other.id) return false
            if (headerImageUrl != other.headerImageUrl) return false
            if (logoUrl != other.logoUrl) return false
            if (backgroundColorHex != other.backgroundColorHex) return false
            if (borderColorHex != other.borderColorHex) return false
            if (pressedStateColorHex != other.pressedStateColorHex) return false
            if (tag != other.tag) return false
            // status is compared even though it is set to the same value for every add-on, so it
            // never tells two add-ons apart.
            if (status != other.status) return false
            if (content != other.content) return false
            if (name != other.name) return false
            if (action != other.action) return false
            if (body != other.body) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + (headerImageUrl?.hashCode() ?: 0)
            result = 31 * result + (logoUrl?.hashCode() ?: 0)
            result = 31 * result + (backgroundColorHex?.hashCode() ?: 0)
            result = 31 * result + (borderColorHex?.hashCode() ?: 0)
            result = 31 * result + (pressedStateColorHex?.hashCode() ?: 0)
            result = 31 * result + (tag?.hashCode() ?: 0)
            result = 31 * result + (status?.hashCode() ?: 0)
            result = 31 * result + content.hashCode()
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (action?.hashCode() ?: 0)
            // Twelve values feed the hash, the same twelve that equals compares.
            result = 31 * result + (body?.hashCode() ?: 0)
            return result
        }

        /**
         * Every value is printed, including the fixed status, so the string shows TryNow for each
         * add-on.
         */
        override fun toString(): String {
            return "Addon(id=$id, headerImageUrl=$headerImageUrl, logoUrl=$logoUrl, backgroundColorHex=$backgroundColorHex, borderColorHex=$borderColorHex, pressedStateColorHex=$pressedStateColorHex, tag=$tag, status=$status, content=$content, name=$name, action=$action, body=$body)"
        }
    }
}
