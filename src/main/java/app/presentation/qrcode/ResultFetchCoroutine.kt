/*
 * Loads the scanned code's result, publishes it as UI state, and queues follow-up screens. It then
 * shows the first of them after a pause. resultsFlow is the queue shared with dismissCurrent,
 * which the resume path in initiate also drains, so effects appear one per pass.
 */
package app.presentation.qrcode

import app.feedback2.FeedbackQuestion
import app.feedback3.FeedbackQuestionUiModel
import app.util.nullIfEmpty
import app.zone2.AmsterdamTimeZone
import kotlinx.atomicfu.update
import kotlinx.coroutines.delay
import kotlinx.datetime.toLocalDateTime
import nl.syrirel.presentation.feedback.dynamic.model.FeedbackFormUIModel
import qrresult.QRCodeResultActionUIModel
import qrresult.QRCodeResultEffect
import qrresult.QRCodeResultUIModel

suspend fun fetchResult(viewModel: QRCodeResultViewModel) {
    // A failure here propagates and skips both the state update and all queued effects.
    val fetchResult =
        viewModel.repository.service
            .getResult(viewModel.resultFactory.qrCode)
    // The timestamp is shown in Amsterdam local time, whatever the device's zone.
    val result =
        viewModel.uiStateHolder.result.formatShortDateTime(
            fetchResult.timestamp.toLocalDateTime(
                AmsterdamTimeZone.amsterdamZone,
            ),
        )
    val mappedAction =
        fetchResult.action?.let { act ->
            QRCodeResultActionUIModel(
                title = act.title,
                url = act.url,
                token = act.token,
            )
        }
    // The state is set before the schedule fetch, so the result can show while that call is still
    // running.
    viewModel.resultState.value =
        QRCodeResultUIModel(
            showYangaPromo = fetchResult.showYangaPromo,
            body = fetchResult.body,
            backgroundColor = fetchResult.backgroundColor,
            backgroundUrl = fetchResult.backgroundUrl,
            status = fetchResult.status,
            confetti = fetchResult.confetti,
            timestamp = result.text,
            action = mappedAction,
        )
    val diff = viewModel.dataSource.item.fetchCurrentSchedule()
    val feedback = fetchResult.feedback
    if (feedback != null) {
        val questions =
            feedback.questions.map { question ->
                when (question) {
                    is FeedbackQuestion.Closed -> FeedbackQuestionUiModel.ClosedUIModel(question, null, false)
                    is FeedbackQuestion.NPSRating -> FeedbackQuestionUiModel.NPSRatingUIModel(question, null, false)
                    is FeedbackQuestion.Open -> FeedbackQuestionUiModel.OpenUIModel(question, null, false)
                    is FeedbackQuestion.OptionSelection -> FeedbackQuestionUiModel.OptionSelectionUIModel(question, null, false)
                }
            }
        // This holds the first question's label, which the form uses as its starting question.
        val lastQuestionId = questions.firstOrNull()?.model?.label.orEmpty()
        val formModel =
            FeedbackFormUIModel(
                id = feedback.id,
                title = feedback.venueName,
                questions = questions,
                currentQuestionId = lastQuestionId,
            )
        val effect = QRCodeResultEffect.OpenFeedbackForm(formModel)
        // Feedback is appended before awards, so when both exist the form opens first and the
        // awards open on the next resume.
        viewModel.resultsFlow.update { previous ->
            previous +
                effect
        }
    }
    val awards = diff.awards.nullIfEmpty()
    if (awards != null) {
        val mappedAwards = viewModel.feedbackSource.mapAwards(awards)
        val effect = QRCodeResultEffect.OpenNewAwards(mappedAwards)
        viewModel.resultsFlow.update { previous ->
            previous +
                effect
        }
    }
    // After resultDelay, 2 seconds, the head of the queue is emitted. With nothing queued,
    // dismissCurrent returns and the result stays on screen.
    delay(QRCodeResultViewModel.resultDelay)
    viewModel.dismissCurrent()
}
