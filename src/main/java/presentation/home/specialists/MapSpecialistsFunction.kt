/*
 * Turns domain specialists into UI models and groups them into rows of two, as the mapping step in
 * RetrieveSpecialistsCoroutine's flow.
 */
package presentation.home.specialists

import app.placeholder.PlaceholderState
import app.specialist.SpecialistUIModel
import app.ui.text.UiText
import app.venue3.Specialist
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

class MapSpecialistsFunction(
    private var receiver: PlaceholderState
) : suspend (List<Specialist>) -> ImmutableList<ImmutableList<SpecialistUIModel>> {
    override suspend fun invoke(venues: List<Specialist>): ImmutableList<ImmutableList<SpecialistUIModel>> {
        return venues.map { specialist ->
            SpecialistUIModel(
                id = specialist.id,
                name = UiText.Plain(specialist.name),
                role = UiText.Plain(specialist.role),
                imageUrl = specialist.imageUrl,
            )
        }.windowed(
            size = 2,
            step = 2,
            partialWindows = true
        ) {
            it.toImmutableList()
        }.toImmutableList()
    }
}
