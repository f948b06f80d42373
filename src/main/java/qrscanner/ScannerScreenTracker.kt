/*
 * Acts as a lifecycle callback that logs a QR scanner screen action with no properties each time
 * it is invoked.
 */
package qrscanner

import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsScreen
import app.tracking.AnalyticsTracker

class ScannerScreenTracker(private val analytics: AnalyticsTracker) :
    (LifecycleOwner) -> Unit {
    /**
     * The lifecycle owner is ignored.
     */
    override fun invoke(source: LifecycleOwner) {
        analytics.logAction(
            screen = AnalyticsScreen.QRScanner,
            properties = emptyMap()
        )
    }
}
