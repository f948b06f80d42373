package qrcode

import f8.i

/**
 * As a data class, equality and copy cover both code and timestamp.
 */
data class QRCodeUIModel(val code: String, val timestamp: i)
