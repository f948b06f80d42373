/*
 * Compose-stable action shown with a QR result: title, URL and token.
 */
package qrresult

import androidx.compose.runtime.Immutable

@Immutable
data class QRCodeResultActionUIModel(
    val title: String,
    val url: String,
    val token: String,
)
