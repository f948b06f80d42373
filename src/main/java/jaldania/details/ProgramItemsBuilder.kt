/*
 * Builds the full details item list from a repository JaldaNiaProgram, in the same order as
 * ProgramDetailsItemsBuilder. Here the summary and the video section come from the program's
 * workoutVideos. thisRun supplies the header, name, description and videos, while program supplies
 * the category, muscle groups and equipment for the tags. The view model passes the same emitted
 * program as both.
 */
package jaldania.details

import app.jaldania.JaldaNiaProgram
import coroutines.util.ItemCollector
import workout.detail.DetailHeader
import workout.detail.Item
import workout.detail.WorkoutBody.DescriptionBody
import workout.detail.WorkoutBody.MainBody
import workout.detail.WorkoutBody.WorkoutVideosBody

internal class ProgramItemsBuilder constructor(
    private val itemFactory: DetailsItemFactory,
    private val thisRun: JaldaNiaProgram,
    private val program: JaldaNiaProgram
) : Function1<ItemCollector<Item>, Unit> {

        override fun invoke(itemHolderBuilder: ItemCollector<Item>) {
            itemHolderBuilder.apply {
                +DetailHeader.MainHeader(
                    id = thisRun.id,
                    imageUrl = thisRun.imageUrl
                )
                // With no workoutVideos this is just the day-name text; otherwise the day-name
                // text is combined with the lessons summary through formatTemplate.
                val summary = itemFactory.formatLessonSummary(thisRun.workoutVideos)
                +thisRun.name?.let { MainBody(it, summary) }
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
                    itemFactory.textFormatter.mapToBraviVelItems(
                        thisRun.workoutVideos
                    )
                )
            }
        }
}
