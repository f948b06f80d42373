package booking.validation

import app.feedback.FeatureFeedbackAnswer

class BookingValidator {

    /**
     * A rating is required exactly when the form asks for one. Without a rating question,
     * a comment is required when the form asks for one; with a rating question it is optional.
     * A comment is never allowed when the form has no comment question.
     */
    fun isValid(answer: FeatureFeedbackAnswer): Boolean = answer.run {
        val form = answer.form

        val hasRating = rating != null
        val hasRatingQuestion = form.ratingQuestion != null
        // A blank or whitespace-only comment counts as no comment.
        val hasComment = comment?.isNotBlank() == true
        val hasCommentQuestion = form.commentQuestion != null

        if (hasRatingQuestion) {
            hasRating && (hasCommentQuestion || !hasComment)
        } else {
            // Without a rating question, any rating makes the answer invalid.
            !hasRating && if (hasCommentQuestion) hasComment else !hasComment
        }
    }
}
