package nl.syrirel.presentation.explore.video.model

import java.io.Serializable
import nl.syrirel.domain.training.model.BraviVel

/**
 * A workout video as the player gets it ("videoExtra"): what it plays, what the media session and
 * cast show, and what the watch statistics report.
 */
data class VideoUIModel(
    val id: String,
    val title: String,
    val subtitle: String,
    val url: String,
    val artworkUrl: String,
    val thumbnail: String,
    val totalDuration: Int,
    val mainCategory: String,
    val lessonTypes: List<String>,
) : Serializable {

    constructor(video: BraviVel) : this(
        id = video.id,
        title = video.name,
        subtitle = video.subCategory,
        url = video.videoUrl,
        artworkUrl = video.imageUrl,
        thumbnail = video.imageUrl,
        totalDuration = video.duration,
        mainCategory = video.category,
        lessonTypes = listOf(video.subCategory),
    )
}
