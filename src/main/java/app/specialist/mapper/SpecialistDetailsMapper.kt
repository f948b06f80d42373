package app.specialist.mapper

import app.ui.text.UiText
import app.venue3.Specialist
import kotlinx.collections.immutable.toPersistentList
import specialist2.SpecialistDetailsUIModel

/**
 * Texts of a specialist's detail screen: locations joined by commas, one tag text per tag.
 */
class SpecialistDetailsMapper {

    fun map(specialist: Specialist): SpecialistDetailsUIModel = SpecialistDetailsUIModel(
        specialist.id,
        UiText.GreetingState(specialist.name),
        UiText.GreetingState(specialist.role),
        UiText.GreetingState(specialist.locations.joinToString(", ")),
        specialist.tags.map { tag -> UiText.GreetingState(tag) }.toPersistentList(),
        UiText.GreetingState(specialist.quote),
        UiText.GreetingState(specialist.info),
        specialist.imageUrl,
    )
}
