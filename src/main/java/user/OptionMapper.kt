/*
 * Turns one profile section item into a button or null. Items whose action is "link" become Link
 * buttons and must carry a url. Known action keys become Action buttons with a typed OptionType.
 */
package user

import app.profile3.ProfileSectionItem
import membership.user.Button2
import membership.user.OptionType

class OptionMapper {

    fun toOption(item: ProfileSectionItem): Button2? {
        val isLink = item.action == "link"

        return if (isLink) {
            // A link without a url throws instead of being skipped.
            val url = item.url ?: throw IllegalArgumentException("Option type is a link but no url was provided!")

            // A missing or unrecognised target falls back to false, the same as external_browser.
            val isInApp = item.target?.let {
                when (it) {
                    "in_app" -> true
                    "external_browser" -> false
                    else -> null
                }
            } ?: false

            Button2.Link(title = item.title, item.icon, url, isInApp)

        } else {
            val type = when (item.action) {
                "bring_a_friend" -> OptionType.EvriBex
                "onboarding" -> OptionType.Onboarding
                "subscription" -> OptionType.Membership
                "invoices" -> OptionType.Invoices
                "permissions" -> OptionType.Permissions
                else -> null
            }

            // Unrecognised or absent actions return null, so callers can drop the item.
            Button2.Action(title = item.title, item.icon, type ?: return null)
        }
    }

}
