/*
 * Submits a code through QrCodeRepository, then concurrently sets a flag if the result asks for a
 * profile refresh and passes any workout to the event handler, returning the result unchanged.
 */
package domain.qrcode

import app.domain.observe.FlagUpdater
import app.qrcode2.QRCodeResult
import event.EventHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class SubmitQRCode(
  private val qrCodeRepository: QrCodeRepository,
  private val dispatcher: FlagUpdater,
  private val notifier: EventHandler
) {

  suspend operator fun invoke(code: String): QRCodeResult {
    val result = qrCodeRepository.submit(code)

    // Run both side effects concurrently and wait for them to finish.
    coroutineScope {
      // If either side effect throws, the other is cancelled and the exception propagates, so no
      // result is returned.
      awaitAll(
        async {
          if (result.shouldRefreshProfile) {
            dispatcher.setFlag()
          }
        },
        async {
          result.workout?.let { notifier.handle(it) }
        }
      )
    }

    return result
  }

}
