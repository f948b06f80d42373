/*
 * Draws the sheet's single full-width text button. Its click runs a ClickoutAction built from the
 * tracker, the URI handler, the origin and the button label.
 */
package nl.syrirel.app.outofcontract

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.stringResource
import app.ui.actions.ClickoutAction
import app.statusbar.CtaType
import app.tracking.AnalyticsTracker
import app.ui.button.TextButtonDefault
import nl.syrirel.R

@Composable
internal fun BoxScope.CtaBottomSheetContent(
    navigator: AnalyticsTracker,
    uriHandler: UriHandler,
    origin: CtaType.OutOfContractOrigin,
) {
    // The label is read once so the button text and the label given to the action are always
    // identical.
    val buttonText: String = stringResource(R.string.rtl_11)
    TextButtonDefault(
        text = buttonText,
        onClick = ClickoutAction(navigator, buttonText, uriHandler, origin),
        modifier = Modifier.fillMaxWidth(),
    )
}
