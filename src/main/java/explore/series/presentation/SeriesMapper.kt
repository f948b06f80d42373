package explore.series.presentation

import app.flow2.CapitalizeHelper
import app.series.Series
import kotlinx.datetime.Instant
import nl.syrirel.presentation.explore.series.model.ExploreSeriesUIModel

class SeriesMapper(
    private val resourceProvider: LabelResolver,
) {

    fun toUiModels(domain: List<Series>): List<ExploreSeriesUIModel> {
        // tagTypes turns underscores into spaces, runs each tag through CapitalizeHelper and joins
        // them with ", ", so no tags gives an empty string. startedAt becomes epoch milliseconds,
        // or null when the series has not started.
        return domain.map { series: Series ->
            ExploreSeriesUIModel(
                id = series.id,
                title = series.name,
                description = series.description,
                workoutCount = series.workoutCount,
                tagTypes = series.tags.joinToString(", ") { CapitalizeHelper.capitalize(it.replace("_", " ")) },
                imageUrl = series.imageUrl,
                thumbnailUrl = series.squareImageUrl,
                tags = series.tags,
                isFavorite = series.isFavorite,
                isRecommended = series.isRecommended,
                startedAt = series.startedAt?.toEpochMilliseconds(),
                startedAtLabel = resourceProvider.resolveLabel(series.startedAt)
            )
        }
    }

    companion object {
        /**
         * This does not exactly reverse toUiModels: tagsTypes always comes back empty and
         * startedAt keeps only millisecond precision.
         */
        fun toDomain(series: ExploreSeriesUIModel): Series {

            return Series(
                id = series.id,
                name = series.title,
                description = series.description,
                imageUrl = series.imageUrl,
                squareImageUrl = series.thumbnailUrl,
                tags = series.tags,
                workoutCount = series.workoutCount,
                tagsTypes = emptyList(),
                isFavorite = series.isFavorite,
                isRecommended = series.isRecommended,
                startedAt = series.startedAt?.let { Instant.fromEpochMilliseconds(it) },
            )
        }
    }
}
