/*
 * Pairs a workout with a lesson class; either one may be null.
 */
package feedback3

import app.activity.Class as LessonClass
import nl.syrirel.domain.training.model.Workout

data class FeedbackArgs(val workout: Workout?, val feedbackClass: LessonClass?)
