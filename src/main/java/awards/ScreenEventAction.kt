/*
 * Lambda values bound to receivers: view and handler actions, a key builder, a content transition
 * and a two-event emitter.
 */
package awards

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import app.ui.modifier.fadeSizeTransform
import app.workout.overview.WorkoutEventHandler
import lesson.previous.PreviousLessonUIModel

internal val ScreenEventAction: AwardsView.() -> Unit = {
    showEmptyState()
}

/**
 * Joins the lesson id and venue id with a dash, so id 12 and venue 4 give "12-4".
 */
internal val EventFactory: PreviousLessonUIModel.() -> String = {
    "$id-${venue.id}"
}

internal val AwardTransition: AnimatedContentTransitionScope<Int>.() -> ContentTransform = {
    fadeSizeTransform()
}

internal val WorkoutEventAction: WorkoutEventHandler.() -> Unit = {
    close()
}

/**
 * Calls emit twice on each invocation, crowd data before detail.
 */
internal val VenueScreenEvents: ((String) -> Unit) -> Unit = { emit ->
    emit("venue_crowd_data")
    emit("venue_detail")
}
