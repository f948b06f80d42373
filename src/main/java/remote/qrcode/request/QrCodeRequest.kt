package remote.qrcode.request

import kotlinx.serialization.Serializable

/**
 * Body of the scan submission: the scanned value under the key qr_code.
 */
@Serializable
data class QrCodeRequest(val qr_code: String)
