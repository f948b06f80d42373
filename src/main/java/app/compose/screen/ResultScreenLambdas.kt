/*
 * Holds ready-made composable lambdas that draw fixed sample content: a decorative image, a
 * centred button row and four full result pages. Each page lambda calls showPage with hard-coded
 * QRCodeResultUIModel data and empty onClose, onRetry and onAction lambdas, so pressing a control
 * on those pages does nothing. The pages cover the Timeout, Failure and Success statuses, and the
 * two Timeout pages differ only in their action title. Because the lambdas are vals on an object,
 * each one is built once and can be passed to any composable slot of the same type.
 */
package app.compose.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.qrcode2.QrCodeStatus
import qrresult.QRCodeResultActionUIModel
import qrresult.QRCodeResultUIModel
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.ui.button.buttonText
import app.ui.button.ButtonColorDefaults.defaultButtonColors
import nl.syrirel.app.R

/**
 * Internal, so these samples can be reached only from inside this module.
 */
internal object ResultScreenLambdas {
    /**
     * Draws the drawable at its intrinsic size. A null contentDescription makes accessibility
     * services treat the image as decorative.
     */
    val previewImageLambda: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.exp_yanga_qr_result_watercolour_failure_top),
            contentDescription = null,
        )
    }
    /**
     * Centred row with the scan-again text button and a calendar icon spaced 8 apart. The
     * icon is tinted from the current theme dimens local.
     */
    val buttonsLambda: @Composable BoxScope.() -> Unit = {
        Row(
            modifier = Modifier.align(Alignment.Center),
            horizontalArrangement = Arrangement.spacedBy(Spacing.spacing8),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The label comes from a string resource, so it follows the device locale. The button
            // is always enabled and uses the library's default colours.
            buttonText(
                text = stringResource(id = R.string.qr_result_scan_again),
                enabled = true,
                colors = defaultButtonColors(),
            )
            // This icon is decorative too. Reading .current picks up dimensLocal from the nearest
            // provider above, so the tint follows whichever theme wraps this row.
            Image(
                painter = painterResource(id = R.drawable.ic_calendar),
                contentDescription = null,
                colorFilter = ColorFilter.tint(color = ThemeLocals.dimensLocal.current.iconTint),
            )
        }
    }
    /**
     * Timeout sample with a short action title. trimIndent removes the indent that all lines of
     * the raw string share, so the heading line starts with '#' at column zero and the body lines
     * carry no leading spaces.
     */
    val timeoutScreenLambda: @Composable () -> Unit = {
        showPage(
            onClose = {},
            onRetry = {},
            onAction = {},
            data = QRCodeResultUIModel(
                false,
                backgroundColor = "#100F0D",
                body = """
                    # Just a moment...
                    
                    Well, you're thirsty! You can refill your bottle every 20 minutes.
                """.trimIndent(),
                action = QRCodeResultActionUIModel(
                    title = "Do Thing",
                    url = "https://www.duckduckgo.com",
                    token = "this will work I promise",
                ),
                confetti = false,
                timestamp = "03-07-2023, 10:35",
                status = QrCodeStatus.Timeout,
                backgroundUrl = "https://cdn.example/images/qr_scan/background/oops.png",
            ),
            modifier = Modifier.fillMaxSize(),
        )
    }
    /**
     * Failure sample. It is the only one whose action and backgroundUrl are both null, so showPage
     * gets neither an action nor a remote background image here.
     */
    val failureScreenLambda: @Composable () -> Unit = {
        showPage(
            onClose = {},
            onRetry = {},
            onAction = {},
            data = QRCodeResultUIModel(
                false,
                backgroundColor = "#F4512C",
                body = """
                    # Probeer Yanga gratis
                    
                    Yes, je kunt 2 keer gratis Yanga proberen. Dit is je eerste tap. Zo werkt het:
                    1. Zet je bidon of fles onder de tap
                    2. Kies je favoriete smaak en intensiteit
                    3. Tappen maar!
                """.trimIndent(),
                action = null,
                confetti = false,
                timestamp = "03-07-2023, 10:35",
                status = QrCodeStatus.Failure,
                backgroundUrl = null,
            ),
            modifier = Modifier.fillMaxSize()
        )
    }
    /**
     * Success status. It is the only sample here with confetti set to true.
     */
    val successScreenLambda: @Composable () -> Unit = {
        showPage(
            onClose = {},
            onRetry = {},
            onAction = {},
            data = QRCodeResultUIModel(
                false,
                backgroundColor = "#5AB789",
                body = """
                    # Good to see you!
                    
                    Will we see you again soon?
                """.trimIndent(),
                action = null,
                confetti = true,
                status = QrCodeStatus.Success,
                timestamp = "03-07-2023, 10:35",
                backgroundUrl = "https://cdn.example/images/qr_scan/background/welcome.png",
            ),
            modifier = Modifier.fillMaxSize()
        )
    }
    /**
     * Uses the same data as timeoutScreenLambda except for a longer action title. Like the other
     * three samples, it passes false as the leading positional argument.
     */
    val timeoutActionScreenLambda: @Composable () -> Unit = {
        showPage(
            onClose = {},
            onRetry = {},
            onAction = {},
            data = QRCodeResultUIModel(
                false,
                backgroundColor = "#100F0D",
                body = """
                    # Just a moment...
                    
                    Well, you're thirsty! You can refill your bottle every 20 minutes.
                """.trimIndent(),
                action = QRCodeResultActionUIModel(
                    title = "Do Thing and Stuff and Things",
                    url = "https://www.duckduckgo.com",
                    token = "this will work I promise",
                ),
                confetti = false,
                timestamp = "03-07-2023, 10:35",
                status = QrCodeStatus.Timeout,
                backgroundUrl = "https://cdn.example/images/qr_scan/background/oops.png",
            ),
            modifier = Modifier.fillMaxSize(),
        )
    }
}
