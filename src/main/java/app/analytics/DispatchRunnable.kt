/*
 * Runs one of two deferred actions picked by kind, with its inputs held in first and second. Kind
 * 0 shows second as a toast through the notifier's context. Any other kind hands a video source
 * state to a Recorder.
 */
package app.analytics

import androidx.camera.video.Recorder
import androidx.camera.video.VideoOutput
import app.ui.util.showToast

class DispatchRunnable(val kind: Int, val first: Any?, val second: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val notifier = first as MessageNotifier
                val message = second as String
                showToast(notifier.context, message)
            }
            else -> (first as Recorder).onSourceStateChanged(second as VideoOutput.SourceState)
        }
    }
}
