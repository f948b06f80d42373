/*
 * Records one finished feedback: attendance rating, compliments, improvements, comment and
 * completion instant.
 */
package app.feedback2

import kotlinx.datetime.Instant

data class ClassFeedback(
    val attendance: FeedbackRating,
    val compliments: Set<Compliment>,
    val improvements: Set<Improvement>,
    val comment: String,
    val completedAt: Instant,
)
