package explore.series.presentation

import app.series.Series
import kotlinx.datetime.Instant
import java.util.Locale
import nl.syrirel.presentation.explore.series.model.ExploreSeriesUIModel

class SeriesMapper(
    private val resourceProvider: LabelResolver,
) {

    fun toUiModels(domain: List<Series>): List<ExploreSeriesUIModel> {
        // tagTypes turns underscores into spaces, capitalizes each tag (Locale.ROOT) and joins
        // them with ", ", so no tags gives an empty string. startedAt becomes epoch milliseconds,
        // or null when the series has not started.
        return domain.map { series: Series ->
            ExploreSeriesUIModel(
                id = series.id,
                title = series.title,
                description = series.description,
                workoutCount = series.workoutCount,
                tagTypes = series.tags.joinToString(", ") { it.replace("_", " ").lowercase(Locale.ROOT).replaceFirstChar { c -> c.uppercase(Locale.ROOT) } },
                imageUrl = series.imageUrl,
                thumbnailUrl = series.thumbnailUrl,
                tags = series.tags,
                isFavorite = series.isFavorite,
                isRecommended = series.isRecommended,
                startedAt = series.startedAt?.toEpochMilliseconds(),
                startedAtLabel = series.startedAt?.let(resourceProvider::resolveLabel)
            )
        }
    }

    companion object {
        /**
         * This does not exactly reverse toUiModels: phases always come back empty and
         * startedAt keeps only millisecond precision.
         */
        fun toDomain(series: ExploreSeriesUIModel): Series {

            return Series(
                id = series.id,
                title = series.title,
                description = series.description,
                imageUrl = series.imageUrl,
                thumbnailUrl = series.thumbnailUrl,
                tags = series.tags,
                workoutCount = series.workoutCount,
                phases = emptyList(),
                isFavorite = series.isFavorite,
                isRecommended = series.isRecommended,
                startedAt = series.startedAt?.let { Instant.fromEpochMilliseconds(it) },
            )
        }
    }
}
