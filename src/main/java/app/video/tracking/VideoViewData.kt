/*
 * Carries one video's viewing record: view time, exit point, completion and series.
 */
package app.video.tracking

public data class VideoViewData(
    public val videoId: String,
    public val totalViewTime: Int,
    public val viewExitPoint: Int,
    public val workoutWasCompleted: Boolean,
    public val workoutSeriesId: String?
)
