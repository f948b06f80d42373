/*
 * Fills the out-of-contract bottom sheet. It shows an external-link icon, a fixed title and one of
 * two messages chosen by isAlternate, with the click-out button from CtaBottomSheetContent as
 * content.
 */
package nl.syrirel.app.outofcontract

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.stringResource
import app.statusbar.CtaType
import app.tracking.AnalyticsTracker
import app.ui.sheet.CTABottomSheet
import nl.syrirel.R

@Composable
internal fun ColumnScope.CtaSheetLayout(
    isAlternate: Boolean,
    navigator: AnalyticsTracker,
    uriHandler: UriHandler,
    origin: CtaType.OutOfContractOrigin,
) {
    val title = stringResource(R.string.rtl_44)
    // When isAlternate is true the message is rtl_43, otherwise it is rtl_45.
    val message = stringResource(
        if (isAlternate)
            R.string.rtl_43
        else
            R.string.rtl_45
    )
    CTABottomSheet(
        icon = R.drawable.ic_external_link,
        title = title,
        body = message,
    ) {
        CtaBottomSheetContent(
            navigator = navigator,
            uriHandler = uriHandler,
            origin = origin,
        )
    }
}
