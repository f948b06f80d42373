package app.schedule.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import app.ui.modifier.fadeSizeTransform
import feedback2.FeedbackView

// Shared callback; kind 0 builds the content transform, any other kind closes the feedback view.
class AnimatedContentLambda(private val kind: Int) : Function1<Any?, Any> {

    /**
     * point must match kind, or the cast throws ClassCastException. The close branch returns Unit
     * to keep the result typed Any.
     */
    override operator fun invoke(point: Any?): Any = when (kind) {
        0 -> (point as AnimatedContentTransitionScope<*>).fadeSizeTransform()
        else -> {
            (point as FeedbackView).close()
            Unit
        }
    }
}
