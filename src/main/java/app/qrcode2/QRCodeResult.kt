/*
 * Immutable QR code result: body text with optional background colour or URL, optional workout,
 * feedback form and action, a status, a kotlinx.datetime timestamp, and flags for promo, confetti
 * and profile refresh.
 */
package app.qrcode2

import app.feedback2.FeedbackForm
import app.workout3.WorkoutSession
import kotlinx.datetime.Instant as Instant2

public data class QRCodeResult(
    public final val showYangaPromo: Boolean,
    public final val body: String,
    public final val backgroundColor: String?,
    public final val backgroundUrl: String?,
    public final val workout: WorkoutSession?,
    public final val feedback: FeedbackForm?,
    public final val status: QrCodeStatus,
    public final val confetti: Boolean,
    public final val shouldRefreshProfile: Boolean,
    public final val timestamp: Instant2,
    public final val action: QRCodeResultAction?
)
