/*
 * Builds a ProfileOption by copying seven column values to its fields. Type, url and isInternal
 * stay nullable, and ProfileOptionsFlow uses them to choose between an action and a link.
 */
package app.profile2

import app.club.model.ProfileOption

internal class ProfileSectionBuilder : (String, String, Long, String, String?, String?, Long?) -> ProfileOption {
    override fun invoke(
        title: String,
        section_: String,
        orderingIndex: Long,
        icon: String,
        type: String?,
        url: String?,
        isInternal: Long?
    ): ProfileOption = ProfileOption(
        title = title,
        section = section_,
        orderingIndex = orderingIndex,
        icon = icon,
        type = type,
        url = url,
        isInternal = isInternal
    )
}
