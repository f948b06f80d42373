package nl.syrirel.presentation.feedback.dynamic.model

import app.feedback3.FeedbackQuestionUiModel
import java.io.Serializable

/**
 * A feedback form as the form screen shows it: its questions with the answers given so far, and
 * the id of the question on screen. Serializable, so it travels in a Bundle.
 */
data class FeedbackFormUIModel(
    val id: String,
    val title: String,
    val questions: List<FeedbackQuestionUiModel>,
    val currentQuestionId: String,
) : Serializable
