/*
 * Rebuilds a feedback form so that every hidden question is shown again with its answer cleared,
 * except two option-selection questions whose visibility follows a matching closed review
 * question. withReviewQuestions maps each question by its type and passes the whole original list
 * to withGoodAnswer. The result is a new form made with copy.
 */
package feedback.form

import app.feedback3.FeedbackQuestionUiModel
import nl.syrirel.presentation.feedback.dynamic.model.FeedbackFormUIModel

fun FeedbackFormUIModel.withReviewQuestions(): FeedbackFormUIModel = copy(
    questions = questions.map { question ->
        when (question) {
            is FeedbackQuestionUiModel.OptionSelectionUIModel -> {
                // Only these two ids are tied to a review question. Option-selection questions
                // with any other id get the same reset as the other types.
                when (question.model.id) {
                    "grouplesson_improvements" -> {
                        // The lookup reads the unmapped list, so the review question's own reset
                        // in this same pass does not change this result.
                        question.withGoodAnswer("grouplesson_review", questions)
                    }
                    "venue_improvements" -> {
                        question.withGoodAnswer("venue_review", questions)
                    }
                    else -> {
                        // A hidden question is shown again and its old answer is dropped. A
                        // visible question passes through unchanged.
                        question.takeIf { it.isHidden }?.copy(answer = null, isHidden = false) ?: question
                    }
                }
            }
            is FeedbackQuestionUiModel.OpenUIModel -> {
                question.takeIf { it.isHidden }?.copy(answer = null, isHidden = false) ?: question
            }
            is FeedbackQuestionUiModel.NPSRatingUIModel -> {
                question.takeIf { it.isHidden }?.copy(answer = null, isHidden = false) ?: question
            }
            is FeedbackQuestionUiModel.ClosedUIModel -> {
                question.takeIf { it.isHidden }?.copy(answer = null, isHidden = false) ?: question
            }
        }
    }
)

// Hidden when the matching review question is unanswered or answered "good"; shown when it is missing.
fun FeedbackQuestionUiModel.OptionSelectionUIModel.withGoodAnswer(
    questionKey: String,
    questions: List<FeedbackQuestionUiModel>,
): FeedbackQuestionUiModel.OptionSelectionUIModel {
    // Only closed questions are searched, and the first one with a matching id is used.
    val reviewQuestion = questions.filterIsInstance<FeedbackQuestionUiModel.ClosedUIModel>()
        .find { it.model.id == questionKey }

    val goodAnswer = if (reviewQuestion != null) {
        // The match is exact. For example, "good" gives true, so the question is hidden and
        // cleared, while "bad" gives false, so it stays shown and keeps its answer.
        reviewQuestion.answer?.let { it.value == "good" } ?: true
    } else {
        false
    }

    // The answer is cleared only when the question is hidden.
    return copy(
        answer = if (goodAnswer) null else answer,
        isHidden = goodAnswer,
    )
}
