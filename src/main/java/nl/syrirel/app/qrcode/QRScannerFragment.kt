/*
 * Hosts the Compose QR scanner screen and turns the view model's outputs into Android actions.
 * ScannerScreen reports scans, close and retry taps to the view model. The view model's navigation
 * stream emits ScanResult events, which this fragment turns into finishing the activity, opening
 * the app's system settings page, or navigating with the scanned code. Its errors stream emits
 * QrCodeState values that either show a modal dialog or request camera permission. On resume,
 * while the view model's loading flag is set, the fragment re-checks permission and either hides
 * loading or records a NoPermission error.
 */
package nl.syrirel.app.qrcode

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ui4.EdgeToEdgeFragment
import app.scanner.TorchStateHolder
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import app.theme2.ThemeLocals
import app.theme2.createComposeView
import app.theme2.setupEdgeToEdge
import ui.models.ColorTriple
import app.lifecycle2.OnResumeEffect
import app.poser.extension.retrieveAsEffect
import kotlinx.coroutines.launch
import snackbar.rememberModalDialogState
import app.ui2.AppCompositionLocals.localAnalytics
import org.koin.androidx.viewmodel.ext.android.viewModel
import presentation.qrcode.QRScannerViewModel
import qrcode.ScanStatus
import qrcode.QrCodeState
import qrcode.ScanResult
import scanner.ScanResultDirection
import qrscanner.ScannerScreen
import qrscanner.ScannerScreenTracker
import loading.DialogIcons
import app.ui.state.setError
import app.ui.text.UiText

class QRScannerFragment : Fragment(), EdgeToEdgeFragment {

    /**
     * Koin-provided view model, read both inside the composition and in onResume.
     */
    private val viewModel: QRScannerViewModel by viewModel()

    @OptIn(ExperimentalPermissionsApi::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createComposeView {
            val navigation = localAnalytics.current
            // The analytics local is handed to ScannerScreenTracker, which OnResumeEffect receives
            // as its onResume callback.
            OnResumeEffect(onResume = ScannerScreenTracker(navigation))
            setupEdgeToEdge(isStatusBarDark = false, isNavigationBarDark = false)

            // Back presses go to the same onClose as the screen's close button.
            BackHandler { viewModel.onClose() }

            // The permission result flag is ignored, so a grant and a denial both call
            // onChangePermissions.
            val onShowPlayStore: (Boolean) -> Unit = { viewModel.onChangePermissions() }

            // One dialog state is shared: the error effect below shows it and ScannerScreen
            // renders it.
            val dialogTakeover = rememberModalDialogState<ColorTriple>()
            val permissionLauncher = rememberPermissionState(Manifest.permission.CAMERA, onShowPlayStore)
            val lifecycleOwner = LocalLifecycleOwner.current
            // remember keeps a single holder across recompositions, built with the lifecycle owner
            // seen at first composition.
            val torchState = remember { TorchStateHolder(lifecycleOwner) }
            val navigationEvents = viewModel.navigation
            val coroutineScope = rememberCoroutineScope()

            val dialogIcons = viewModel.errors
            // Unwrapping lazyState and collecting the flow makes this composition recompose on
            // every new screen state.
            val state = viewModel.lazyState.value.collectAsState().value

            navigationEvents.retrieveAsEffect { event: ScanResult ->
                when (event) {
                    is ScanResult.Cancelled -> {
                        // Does nothing when the fragment has no activity attached.
                        this@QRScannerFragment.activity?.finish()
                    }

                    is ScanResult.Failed -> {
                        // Opens this app's details page in system settings; the new-task flag lets
                        // the page start from a plain context.
                        this@QRScannerFragment.context?.let { context ->
                            context.packageName.let { packageName ->
                                context.startActivity(
                                    Intent(
                                        android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", packageName, null)
                                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                )
                            }
                        }
                    }

                    is ScanResult.Scanned -> {
                        val navController = this@QRScannerFragment.findNavController()
                        // The scanned code is passed as the navigation argument.
                        navController.navigate(ScanResultDirection(event.qrCode))
                    }
                }
            }

            dialogIcons.retrieveAsEffect { state ->
                when (state) {
                    // Launched in the composition's scope, so the dialog coroutine is cancelled if
                    // the composition leaves.
                    QrCodeState.Completed -> coroutineScope.launch {
                        dialogTakeover.show(
                            ColorTriple(
                                first = UiText.ResourceText(2132017869),
                                second = UiText.ResourceText(2132018639),
                                third = UiText.ResourceText(2132017870)
                            )
                        )
                    }

                    QrCodeState.Loading -> coroutineScope.launch {
                        // Same dialog as Completed, but with its own three texts.
                        dialogTakeover.show(
                            ColorTriple(
                                first = UiText.ResourceText(2132017866),
                                second = UiText.ResourceText(2132018638),
                                third = UiText.ResourceText(2132018468)
                            )
                        )
                    }

                    // The grant result returns through the callback defined above.
                    QrCodeState.Idle -> permissionLauncher.launchPermissionRequest()
                }
            }

            // Scanner callbacks are bound to view model methods, so the screen holds no scan logic
            // itself.
            ScannerScreen(
                onClose = viewModel::onClose,
                onQRCode = viewModel::onScanResult,
                onRetry = viewModel::onChangePermissions,
                state = state,
                cameraScannerState = torchState,
                errorDialogState = dialogTakeover,
                modifier = Modifier
                    .fillMaxSize()
                    .background(ThemeLocals.dimensLocal.current.background)
            )
        }
    }

    override fun onResume() {
        super.onResume()

        // Once loaded, reflect the current camera permission in the screen state.
        with(viewModel) {
            // Acts only while the view model reports loading; otherwise the state is left
            // unchanged.
            if (loading.get()) {
                if (repository.permissionChecker.canInvite()) {
                    // Permission is present, so the loading indicator is cleared in the view
                    // model's scope.
                    DialogIcons.hideLoading(scope)
                } else {
                    scope.setError(ScanStatus.NoPermission)
                }
            }
        }
    }
}
