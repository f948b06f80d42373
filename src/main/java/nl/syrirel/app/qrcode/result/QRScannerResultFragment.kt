/*
 * Shows the outcome of a QR code scan as a Compose screen and turns the view model's one-off
 * effects into activity finishes, activity starts and in-app navigation. The scan payload from the
 * navigation arguments is given to the view model when it is first created. The composition
 * collects the view model's nullable state, logs results to analytics while the screen is resumed,
 * and draws the result page once a state exists. The page's close, retry and action taps go back
 * to the view model, and the resulting effects are all handled in one block.
 */
package nl.syrirel.app.qrcode.result

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics.AnalyticsScreen
import app.analytics.AnalyticsParam
import app.poser.extension.retrieveAsEffect
import app.ui4.EdgeToEdgeFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import app.lifecycle2.OnResumeEffect
import app.ui2.LocalTracker
import nl.syrirel.app.awards.recent.LanvoVikActivity
import nl.syrirel.app.qrcode.ScanningNavigationActivity
import nl.syrirel.app.webview.WebViewActivity
import nl.syrirel.app.webview.model.WebViewArg
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import qrresult.QRCodeResultEffect
import app.qrcode2.QrCodeStatus
import app.compose.screen.FeedbackFormDirections
import app.compose.screen.QRScannerResultArgs
import app.compose.screen.showPage
import app.presentation.qrcode.QRCodeResultViewModel
import app.theme2.ThemeLocals
import app.theme2.createComposeView
import app.theme2.setupEdgeToEdge

class QRScannerResultFragment : Fragment(), EdgeToEdgeFragment {

    val args by navArgs<QRScannerResultArgs>()

    /**
     * Lazy, so args.payload is read only on first access, which is the state read at the start of
     * the composition; a missing payload argument fails there rather than at fragment
     * construction.
     */
    private val viewModel by viewModel<QRCodeResultViewModel> {
        parametersOf(args.payload)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView {
        // uiState.value is itself a StateFlow collected here; null means no result is available
        // yet.
        val uiState by viewModel.uiState.value.collectAsState()
        val analyticsScreenView = LocalTracker.current
        val lifecycleOwner = LocalLifecycleOwner.current
        // Report every non-null scan result while the screen is resumed
        LaunchedEffect(analyticsScreenView, lifecycleOwner) {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // repeatOnLifecycle restarts this block on every resume, and snapshotFlow emits
                // the current value when it starts. The same result is therefore logged again
                // after each pause and resume, while within one resumed period a value is logged
                // again only after it changes.
                snapshotFlow { uiState }
                    .filterNotNull()
                    .collectLatest { result ->
                        analyticsScreenView.logActionWithParams(
                            AnalyticsScreen.QRScannerResult,
                            AnalyticsParam.ScanResult to when (result.status) {
                                // This when has no else branch, so a new QrCodeStatus value needs
                                // its own analytics label here before this compiles.
                                QrCodeStatus.Success -> "Success"
                                QrCodeStatus.Failure -> "Error"
                                QrCodeStatus.Timeout -> "Time_Out"
                            }
                        )
                    }
            }
        }
        setupEdgeToEdge(false, false)
        viewModel.lessonEventsView.retrieveAsEffect { event ->
            when (event) {
                // activity is null once the fragment is detached, so the effect is then dropped.
                QRCodeResultEffect.Dismiss -> activity?.finish()

                QRCodeResultEffect.Retry -> activity?.apply {
                    // Finishing before starting the scanner takes this result screen off the back
                    // stack, so pressing back from the new scan does not return here.
                    finish()
                    startActivity(
                        Intent(
                            this,
                            ScanningNavigationActivity::class.java
                        )
                    )
                }

                is QRCodeResultEffect.OpenLink -> activity?.apply {
                    // As with Retry, the result screen is finished so the web view replaces it.
                    finish()
                    startActivity(
                        WebViewActivity.createIntent(
                            context = this,
                            arg = WebViewArg.Url(event.url, null)
                        )
                    )
                }

                is QRCodeResultEffect.OpenFeedbackForm -> {
                    // Unlike the effects above, this stays in the current activity and moves
                    // within its navigation graph.
                    findNavController().navigate(
                        FeedbackFormDirections(event.form)
                    )
                }

                is QRCodeResultEffect.OpenNewAwards -> {
                    // This activity is not finished here, so returning from the awards screen
                    // shows this result again.
                    context?.let { startActivity(LanvoVikActivity.createIntent(it, event.awards)) }
                }
            }
        }
        OnResumeEffect { viewModel.initiate() }

        Box(
            modifier = Modifier.background(
                color = ThemeLocals.dimensLocal.current.background
            ),
            contentAlignment = Alignment.TopStart
        ) {
            // While the state is null, only the themed background is drawn.
            uiState?.let { state ->
                showPage(
                    onClose = viewModel::onClose,
                    onRetry = viewModel::onRetryScan,
                    onAction = viewModel::onAction,
                    data = state,
                )
            }
        }
    }
}
