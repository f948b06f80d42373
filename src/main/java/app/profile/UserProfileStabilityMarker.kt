/*
 * Turns profile section entities into immutable UI section models, keeping the order of the
 * sections and of each section's options.
 */
package app.profile

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import membership.user.Button2
import membership.user.ProfileEntity
import ui.profile.model.OptionItem
import ui.profile.model.OptionsSectionUIModel

class UserProfileStabilityMarker {

    /**
     * Each section keeps its title as header and its section value as type; an Action option
     * becomes OptionItem.Action with title, icon and type, and a Link becomes OptionItem.Link with
     * title, icon, url and isInternal. An empty list gives an empty result, and a section with no
     * options gives an empty options list.
     */
    fun mapToUIModels(sections: List<ProfileEntity>): ImmutableList<OptionsSectionUIModel> {
        return sections.map { section ->
            OptionsSectionUIModel(
                header = section.title,
                options = section.options.map { option ->
                    when (option) {
                        is Button2.Action -> OptionItem.Action(
                            title = option.title,
                            icon = option.icon,
                            type = option.type,
                        )

                        is Button2.Link -> OptionItem.Link(
                            title = option.title,
                            icon = option.icon,
                            url = option.url,
                            isInternal = option.isInternal,
                        )
                    }
                }.toImmutableList(),
                type = section.section,
            )
        }.toImmutableList()
    }
}
