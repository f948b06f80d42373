/*
 * Three singleton states; none carries a result or an error.
 */
package qrcode

sealed class QrCodeState {
    object Idle : QrCodeState()
    object Loading : QrCodeState()
    object Completed : QrCodeState()
}
