/*
 * One-off outcomes of the QR result UI: retry, dismiss, or open a feedback form, a link or awards.
 */
package qrresult

import app.lanvovik.LanvoVikUIModel
import nl.syrirel.presentation.feedback.dynamic.model.FeedbackFormUIModel

sealed class QRCodeResultEffect {

    /**
     * A singleton like Dismiss, because it needs no data.
     */
    object Retry : QRCodeResultEffect()

    data class OpenFeedbackForm(val form: FeedbackFormUIModel) : QRCodeResultEffect()

    data class OpenLink(val url: String) : QRCodeResultEffect()

    data class OpenNewAwards(val awards: LanvoVikUIModel) : QRCodeResultEffect()

    object Dismiss : QRCodeResultEffect()
}
