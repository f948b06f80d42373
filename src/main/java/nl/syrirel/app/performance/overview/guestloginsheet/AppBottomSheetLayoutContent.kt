/*
 * Fills the guest sheet's column with a CTABottomSheet showing an icon, a join-us title and a
 * membership body. Its buttons slot is drawn by CtaBottomSheetContent, which is built from the
 * same tracker, URI handler, origin and context.
 */
package nl.syrirel.app.performance.overview.guestloginsheet

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.stringResource
import nl.syrirel.app.R
import app.ui.sheet.CTABottomSheet
import app.statusbar.CtaType
import app.tracking.AnalyticsTracker

/**
 * Holds only what the buttons need and passes it on without using it itself.
 */
class AppBottomSheetLayoutContent(
    val dependency: AnalyticsTracker,
    val uriHandler: UriHandler,
    val origin: CtaType.OutOfContractOrigin,
    val context: Context
) {

    /**
     * Declared as a ColumnScope extension, so it can only be called with a column as receiver,
     * such as the sheet's content lambda.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        CTABottomSheet(
            icon        = R.drawable.tree4,
            title       = stringResource(R.string.will_you_join_us),
            body        = stringResource(R.string.become_a_member_to_benefit_from_orders_and_discounts),
            buttons     = {
                with(
                    CtaBottomSheetContent(
                        dependency = dependency
                    ,   uriHandler = uriHandler
                    ,   origin     = origin
                    ,   context    = context
                    )
                ) {
                    // this@CTABottomSheet is the receiver of the buttons lambda, and
                    // CtaBottomSheetContent's invoke extends BoxScope, so that receiver has to be
                    // one.
                    this@CTABottomSheet.invoke()
                }
            }
        )
    }
}
