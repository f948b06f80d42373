/*
 * Plain value record of one video workout's titles, categories and Long timing fields.
 */
package app.workout.stats

data class VideoWorkoutStatistics(
    val id: String,
    val title: String,
    val subTitle: String,
    val categories: String,
    val subCategory: String,
    val viewedTime: Long,
    val scrubTime: Long,
    val videoDuration: Long,
    val startTime: Long,
)
