/*
 * Tag 0 returns the header's visible height, computed as the fraction times the total height. Any
 * other tag reads the video and series models from a VideoPlayerActivity's intent and wraps them
 * as VideoPlayerArgs in a Koin ParametersHolder.
 */
package app.backdrop

import android.os.Build
import nl.syrirel.app.generic.exoplayer.VideoPlayerActivity
import nl.syrirel.presentation.explore.series.model.ExploreSeriesUIModel
import nl.syrirel.presentation.explore.video.model.VideoUIModel
import org.koin.core.parameter.ParametersHolder
import videoplayer.VideoPlayerArgs

class ScaledOffsetSupplier constructor(
    val state: Any,
    val tag: Int
) : () -> Any {
    @Suppress("DEPRECATION")
    override fun invoke(): Any = when (tag) {
        0 -> {
            val headerState = state as CollapsingHeaderScrollState
            headerState.collapseState.fraction.floatValue * headerState.totalHeight.value
        }
        else -> {
            val activity = state as VideoPlayerActivity
            val intent = activity.intent
            val videoModel = if (intent != null) {
                // API 33 and above use the typed getSerializableExtra. Older versions use the
                // deprecated untyped form with a safe cast, so an extra of the wrong type gives
                // null.
                if (Build.VERSION.SDK_INT >= 33) {
                    intent.getSerializableExtra("videoExtra", VideoUIModel::class.java)
                } else {
                    intent.getSerializableExtra("videoExtra") as? VideoUIModel
                }
            } else {
                // A missing intent or extra leaves the model null, and that null is still passed
                // to VideoPlayerArgs.
                null
            }
            val intent1 = activity.intent
            val seriesModel = if (intent1 != null) {
                if (Build.VERSION.SDK_INT >= 33) {
                    intent1.getSerializableExtra("seriesExtra", ExploreSeriesUIModel::class.java)
                } else {
                    intent1.getSerializableExtra("seriesExtra") as? ExploreSeriesUIModel
                }
            } else {
                null
            }
            val videoPlayerArgs = VideoPlayerArgs(videoModel, seriesModel)
            ParametersHolder(mutableListOf<Any?>(videoPlayerArgs))
        }
    }
}
