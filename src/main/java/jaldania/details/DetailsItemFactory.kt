/*
 * Builds the tag and summary items shown on the program details screen. createFocusAndTagsItem
 * gathers a focus tag, then one tag per muscle group, then gear tags into a single TagsBody in
 * that order. formatLessonSummary turns a video list into the summary text that the item builders
 * pair with a title. createLabelItem wraps a title and that summary into a MainBody. The labels
 * come from textFormatter2, and the builders reach the video mapping through textFormatter.
 */
package jaldania.details

import app.training.ui.TrainingUiMapper
import nl.syrirel.domain.training.model.BraviVel
import workout.detail.JaldaNiaProgramTagUIModel
import workout.detail.TagType
import workout.detail.WorkoutBody.MainBody
import workout.detail.WorkoutBody.TagsBody

class DetailsItemFactory(
    val textFormatter: TrainingUiMapper,
    val textFormatter2: TalteLor
) {

    fun createFocusAndTagsItem(
        category: String,
        muscleGroups: List<String>,
        equipments: List<String>
    ): TagsBody {
        val programTags = mutableListOf<JaldaNiaProgramTagUIModel>()

        // FOCUS
        val focusLabel =
            JaldaNiaProgramTagUIModel(textFormatter2.errorMessage(), category, TagType.FOCUS)
        programTags.add(focusLabel)

        // MUSCLE_GROUP
        val muscleGroupLabels = muscleGroups.map {
            JaldaNiaProgramTagUIModel(textFormatter2.loadingMessage(), it, TagType.MUSCLE_GROUP)
        }
        programTags.addAll(muscleGroupLabels)

        // GEAR
        val gearLabels = if (equipments.isEmpty()) {
            JaldaNiaProgramTagUIModel(
                textFormatter2.headerTitle(),
                textFormatter2.emptyMessage(),
                TagType.GEAR
            )
                .let { mutableListOf<JaldaNiaProgramTagUIModel>().apply { add(it) } }
                .toList()
        } else {
            equipments.map {
                JaldaNiaProgramTagUIModel(textFormatter2.headerTitle(), it, TagType.GEAR)
            }
        }
        programTags.addAll(gearLabels)

        val focusAndTagsItem = TagsBody(programTags)

            return focusAndTagsItem
    }

    fun formatLessonSummary(videos: List<BraviVel>): String {
        val dayNameText = textFormatter2.dayName(videos.size)
        val videosSummary = textFormatter2.lessonsSummary(videos)
        // videosSummary is computed even for an empty list but only used when there are videos;
        // with none the result is just the day-name text for a count of zero.
        return if (videos.isEmpty()) {
            dayNameText
        } else {
            textFormatter2.formatTemplate(dayNameText, videosSummary)
        }
    }

    companion object {

        /**
         * Callers pass a program title as videos; a null title gives null instead of a MainBody.
         */
        fun createLabelItem(videos: String?, dayNameText: String): MainBody? {
            return if (videos != null) {
                MainBody(videos, dayNameText)
            } else {
                null
            }
        }
    }
}
