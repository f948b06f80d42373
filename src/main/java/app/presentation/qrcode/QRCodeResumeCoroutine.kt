/*
 * Waits resumeDelay, then emits the view model's next queued effect.
 */
package app.presentation.qrcode

import kotlinx.coroutines.delay

suspend fun resumeCoroutine(viewModel: QRCodeResultViewModel) {
    delay(QRCodeResultViewModel.resumeDelay)
    viewModel.dismissCurrent()
}
