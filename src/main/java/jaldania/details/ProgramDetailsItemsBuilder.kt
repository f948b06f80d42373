/*
 * Fills an ItemCollector with details items built only from the UI model carried in the navigation
 * args, used for the initial screen before the full workout arrives. Items are added in a fixed
 * order: main header, title with summary, placeholder header, tags, optional description, video
 * section. The UI model carries no videos, so the summary and the video section are built from
 * empty lists. thisRun supplies the header, title and description and program supplies the tags;
 * the caller passes one object for both.
 */
package jaldania.details

import coroutines.util.ItemCollector
import nl.syrirel.presentation.explore.me.model.JaldaNiaProgramUIModel
import workout.detail.DetailHeader
import workout.detail.Item
import workout.detail.WorkoutBody.DescriptionBody
import workout.detail.WorkoutBody.MainBody
import workout.detail.WorkoutBody.WorkoutVideosBody

internal class ProgramDetailsItemsBuilder constructor(
    private val itemFactory: DetailsItemFactory,
    private val thisRun: JaldaNiaProgramUIModel,
    private val program: JaldaNiaProgramUIModel
) : Function1<ItemCollector<Item>, Unit> {

        override fun invoke(itemHolderBuilder: ItemCollector<Item>) {
            itemHolderBuilder.apply {
                +DetailHeader.MainHeader(
                    id = thisRun.id,
                    imageUrl = thisRun.imageUrl
                )
                // An empty list makes the summary just the day-name text for zero videos.
                val summary = itemFactory.formatLessonSummary(emptyList())
                +thisRun.title?.let { MainBody(it, summary) }
                +DetailHeader.PlaceholderHeader
                +itemFactory.createFocusAndTagsItem(
                    program.category,
                    program.muscleGroups,
                    program.equipments
                )
                +thisRun.takeIf { it.description?.isNotBlank() ?: false }
                    ?.description
                    ?.let(::DescriptionBody)
                +WorkoutVideosBody(
                    itemFactory.textFormatter.mapToBraviVelItems(emptyList())
                )
            }
        }
}
