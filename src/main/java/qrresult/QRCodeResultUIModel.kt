/*
 * Immutable state for rendering a QR scan result: status, body, background, timestamp, promo flag,
 * confetti and an optional action.
 */
package qrresult

import androidx.compose.runtime.Immutable
import app.qrcode2.QrCodeStatus

@Immutable
data class QRCodeResultUIModel(
    val showYangaPromo: Boolean,
    val body: String,
    val backgroundColor: String?,
    val backgroundUrl: String?,
    val status: QrCodeStatus,
    val confetti: Boolean,
    val timestamp: String,
    val action: QRCodeResultActionUIModel?,
)
