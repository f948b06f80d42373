/*
 * Shows the activity recognition permission screen for workout sync and routes the permission
 * request from view model events. The screen logs an analytics action on every resume and keeps
 * the view model's loading flag as state. It creates a permission state only on Android 10 and
 * newer. Each AskPermission event either launches the system request, shows the shared dialog in
 * one of two styles, or calls onComplete. The content draws a cropped background, a bottom
 * permission panel wired to view model callbacks, and a confirm/deny dialog whose confirm goes to
 * settings.
 */
package app.permission

import android.Manifest
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.dialog2.ConfirmDenyDialog
import app.analytics.AnalyticsScreen
import app.lifecycle2.OnResumeEffect
import app.poser.extension.retrieveAsEffect
import app.theme2.Spacing
import app.ui2.AppCompositionLocals
import app.viewmodel4.ScreenViewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import events.PermissionEvent
import nl.syrirel.app.R
import snackbar.ModalDialogState
import snackbar.rememberModalDialogState
import styles.EdgeStyle
import ui.models.ColorQuad

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun WorkoutSynchronizationOverviewScreen(
    onComplete: () -> Unit,
    viewModel: ScreenViewModel,
) {
    val analyticsTracker = AppCompositionLocals.localAnalytics.current
    OnResumeEffect {
        analyticsTracker.logAction(AnalyticsScreen.SelfServicePermissionsHealth)
    }

    // Read only when an AskPermission event arrives, so the branch uses the latest collected
    // loading value.
    val state = viewModel.loading.collectAsState()

    // Activity recognition is a runtime permission from Android 10 on
    val permissionState =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Only a grant completes the screen; a denial leaves the user here to retry or open
            // settings.
            rememberPermissionState(
                permission = Manifest.permission.ACTIVITY_RECOGNITION,
                onPermissionResult = { granted ->
                    if (granted) {
                        onComplete()
                    }
                },
            )
        } else {
            // Without a permission state, the handler treats the permission as not applicable and
            // completes at once.
            null
        }

    val dialogState = rememberModalDialogState<ColorQuad>()
    viewModel.events.retrieveAsEffect { action ->
        when (action) {
            PermissionEvent.AskPermission -> {
                val status = permissionState?.status
                // The granted value has three states: null when no permission state exists (below
                // Android 10), otherwise true or false from the current status.
                val granted = if (permissionState == null || status == null) null else {
                    status == PermissionStatus.Granted
                }

                if (permissionState != null && granted == false) {
                    // The rationale flag is true after an earlier denial. In that case the dark
                    // dialog offers settings, and the early return skips the system request.
                    val shouldShowRationale = when (val status = permissionState.status) {
                        PermissionStatus.Granted -> false
                        is PermissionStatus.Denied -> status.shouldShowRationale
                    }
                    if (shouldShowRationale) {
                        dialogState.show(EdgeStyle.DarkEdgeStyle.Default)
                        return@retrieveAsEffect
                    }
                    // The result comes back through onPermissionResult above, not through this
                    // handler.
                    permissionState.launchPermissionRequest()
                } else if (granted == null) {
                    onComplete()
                } else if (state.value) {
                    //granted is true
                    onComplete()
                } else {
                    // Reached when the permission is granted but the loading flag is false; the
                    // light dialog is shown instead of completing.
                    dialogState.show(EdgeStyle.LightEdgeStyle.Default)
                }
            }
        }
    }

    // The same dialogState is passed down, so show calls from the event handler appear in
    // ConfirmDenyDialog.
    SyncOverviewContent(
        dialogState = dialogState,
        onAskPermission = viewModel::onAskPermission,
        onDismiss = viewModel::onDismiss,
        onSettings = viewModel::onSettings,
        onPrivacyPolicy = viewModel::onPrivacyPolicy,
    )
}

@Composable
fun SyncOverviewContent(
    dialogState: ModalDialogState<ColorQuad>,
    onAskPermission: () -> Unit,
    onDismiss: () -> Unit,
    onSettings: () -> Unit,
    onPrivacyPolicy: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Box draws its children in order, so the permission panel sits above the background image.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Confirming always calls onSettings, whichever style the dialog was shown with.
        ConfirmDenyDialog(
            state = dialogState,
            onConfirm = { onSettings() },
        )

        Image(
            modifier = Modifier.fillMaxSize(),
            painter = painterResource(R.drawable.refactoring2_fitness_bg_cut),
            contentDescription = null,
            contentScale = ContentScale.Crop,
        )

        PermissionDialog(
            onAskPermission = onAskPermission,
            onDismiss = onDismiss,
            onPrivacyPolicy = onPrivacyPolicy,
            modifier = Modifier
                .padding(horizontal = Spacing.spacing16, vertical = Spacing.spacing24)
                .align(Alignment.BottomCenter),
        )
    }
}
