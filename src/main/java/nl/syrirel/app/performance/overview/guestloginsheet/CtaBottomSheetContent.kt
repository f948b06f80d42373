/*
 * Places the guest sheet's two buttons in a TwoPaneLayout. Slot one gets the
 * BottomSheetTextContent button and slot two gets the log-in button. Both use the full width,
 * 8-spacing gaps in both directions and equal widths.
 */
package nl.syrirel.app.performance.overview.guestloginsheet

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import app.statusbar.CtaType
import app.theme2.Spacing
import app.tracking.AnalyticsTracker
import twopane.TwoPaneLayout

class CtaBottomSheetContent(
    val dependency: AnalyticsTracker,
    val uriHandler: UriHandler,
    val origin: CtaType.OutOfContractOrigin,
    val context: Context
) {

    /**
     * Extends BoxScope to match the receiver of CTABottomSheet's buttons lambda, but it uses
     * nothing from that scope.
     */
    @Composable
    operator fun BoxScope.invoke() {
        // Each slot builds its content class and invokes it at once with a trailing (), so a new
        // instance is made whenever that slot recomposes.
        TwoPaneLayout(
            slotOne          = {
                BottomSheetTextContent(
                    dependency   = dependency
                ,   uriHandler   = uriHandler
                ,   origin       = origin
                )()
            },
            slotTwo          = {
                BottomSheetButtonContent(
                    context      = context
                )()
            },
            modifier         = Modifier.fillMaxWidth(),
            verticalGap      = Spacing.spacing8,
            horizontalGap    = Spacing.spacing8,
            equalWidths      = true
        )
    }
}
