/*
 * Runs one of two suspending callbacks, chosen by handlerKind. Kind 0 treats the value as a
 * failure of a QRCodeResultViewModel. Any other kind treats it as a count for a
 * FilterBraviVelActivity. The receiver and value are cast unchecked, so a mismatched pair throws
 * ClassCastException.
 */
package app.presentation.qrcode

import app.logging.Logger
import nl.syrirel.app.explore.video.filter.FilterBraviVelActivity
import qrresult.QRCodeResultEffect

class LessonCountBinder(
    private val handlerKind: Int,
    private val receiver: Any,
) {
    suspend operator fun invoke(n: Any?) {
        when (handlerKind) {
            0 -> {
                // error handler of the result view model
                    val it = n as Throwable
                    val vm = receiver as QRCodeResultViewModel
                    Logger.error(it)
                    vm.lessonEvents.send(QRCodeResultEffect.Dismiss)
            }
            else -> {
                // shows the selected lesson count on the apply button
                    val count = n as Int?
                    val activity = receiver as FilterBraviVelActivity
                    if (count != null) {
                        activity.binding.applyButton.apply {
                            text = activity.getString(com.syrirel.resources.R.string.video_file_filter_apply, count.toString())
                            // A count of 0 still appears in the label, but the button cannot be
                            // tapped.
                            isEnabled = count != 0
                        }
                    }
            }
        }
    }
}
