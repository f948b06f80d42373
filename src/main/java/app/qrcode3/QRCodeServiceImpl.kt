/*
 * Sends a scanned QR value to the remote API and turns the reply into a QRCodeResult. submit makes
 * one POST and reads the body as SubmitQRCodeResponse. It then builds each optional part (action,
 * workout session, feedback form) only when the reply has it, and puts defaults in place of
 * missing flags. The icon string picks the status, and the injected clock stamps the result.
 */
package app.qrcode3

import app.feedback2.FeedbackAnswer
import app.feedback2.FeedbackForm
import app.feedback2.FeedbackQuestion
import app.feedback2.FeedbackQuestionOptions
import app.qrcode.RemoteQrCodeApi
import app.qrcode2.QRCodeResult
import app.qrcode2.QRCodeResultAction
import app.qrcode2.QrCodeStatus
import app.workout3.WorkoutSession
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlinx.datetime.Clock
import remote.qrcode.request.QrCodeRequest
import remote.qrcode.response.SubmitQRCodeResponse
import java.util.UUID

class QRCodeServiceImpl(private val client: HttpClient, private val mappers: QrCodeDependencies, private val clock: Clock) : RemoteQrCodeApi {

    /**
     * Nothing here catches errors, so a failure in the POST or in reading the body goes up to the
     * caller.
     */
    override suspend fun submit(qrCodeValue: String): QRCodeResult {
        val response = client.post("/v1/qr_scans") {
            setBody(QrCodeRequest(qr_code = qrCodeValue))
        }

        val data = response.body<SubmitQRCodeResponse>()

        // Missing booleans become false, so the promo, confetti and profile-refresh flags are off
        // unless the server sends true. The icon "ok" maps to Success and "error" to Failure; any
        // other value, null included, gives Timeout.
        return QRCodeResult(
            showYangaPromo = data.showYangaPromo ?: false,
            action = data.action?.let {
              // Built only when the reply has an action; title, url and token are copied
              // unchanged.
              QRCodeResultAction(
                  title = it.title,
                  url = it.url,
                  token = it.token
              )
            },
            body = data.body,
            backgroundColor = data.backgroundColor,
            backgroundUrl = data.backgroundUrl,
            workout = data.workout?.let {
                // Each workout gets a fresh random UUID, so mapping the same reply twice gives two
                // ids. The description is always empty, and a missing category or subcategory
                // becomes "".
                WorkoutSession(
                    id = UUID.randomUUID().toString(),
                    name = it.title,
                    description = "",
                    subCategoryType = it.subcategory ?: "",
                    categoryType = it.category ?: "",
                    startTime = it.startTime,
                    endTime = it.endTime
                )
            },
            feedback = data.feedback?.let {
                // Questions are matched on their lowercased type, so "NPS_SCORE" also gives an
                // NPSRating, and mapNotNull drops questions whose type is unknown or null. The
                // required flag defaults to true for nps_score and review_boolean and to false
                // otherwise. For review_boolean, zipWithNext pairs neighbouring answers and
                // first() keeps the first pair, so options [yes, no, maybe] give (yes, no). With
                // fewer than two options the list is empty and first() throws
                // NoSuchElementException.
                FeedbackForm(
                    id = it.id,
                    venueName = it.venueName,
                    questions = it.questions.mapNotNull { question ->
                        when (question.type?.lowercase()) {
                            "multi_select", "single_select" -> FeedbackQuestion.OptionSelection(
                                id = question.name,
                                label = question.label,
                                options = question.options.orEmpty()
                                    .map { FeedbackAnswer(it.label, it.value) },
                                isRequired = (question.required ?: false),
                                isSingleSelection = question.type?.lowercase() == "single_select",
                            )

                            "nps_score" -> FeedbackQuestion.NPSRating(
                                id = question.name,
                                label = question.label,
                                placeholder = question.placeholder ?: "",
                                isRequired = question.required ?: true
                            )

                            "multi_line_input" -> FeedbackQuestion.Open(
                                id = question.name,
                                label = question.label,
                                placeholder = question.placeholder ?: "",
                                isRequired = (question.required ?: false),
                            )

                            // The first two answers form the positive/negative pair
                            "review_boolean" -> FeedbackQuestion.Closed(
                                id = question.name,
                                label = question.label,
                                isRequired = question.required ?: true,
                                options = question.options.orEmpty()
                                    .map { FeedbackAnswer(it.label, it.value) }
                                    .zipWithNext { positionAnswer, negativeAnswer ->
                                        FeedbackQuestionOptions(
                                            firstOption = positionAnswer,
                                            secondOption = negativeAnswer
                                        )
                                    }
                                    .first(),
                            )

                            else -> null
                        }
                    }
                )
            },
            status = when (data.icon) {
                "ok" -> QrCodeStatus.Success
                "error" -> QrCodeStatus.Failure
                else -> QrCodeStatus.Timeout
            },
            confetti = data.confetti ?: false,
            shouldRefreshProfile = data.refreshUserProfile ?: false,
            timestamp = clock.now(),
        )
    }
}
