/*
 * Mutable store of feedback selections; FeedbackViewModel.updateSubmitEnabled reads both ratings
 * to enable submit.
 */
package feedback2

import app.feedback2.Compliment
import app.feedback2.FeedbackRating
import app.feedback2.Improvement
import workout.ScoreSet

class FeedbackState {
    var classFeedback: FeedbackRating? = null
    var workoutFeedback: ScoreSet? = null
    var confidence: Int = 50

    /**
     * Insertion-ordered sets; adding a duplicate leaves them unchanged.
     */
    val selectedCategories = LinkedHashSet<Improvement>()
    val selectedFilters = LinkedHashSet<Compliment>()

    var comment: String = ""
}
