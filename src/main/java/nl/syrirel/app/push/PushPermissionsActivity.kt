/*
 * Shows a Compose bottom sheet about push notifications and asks for the notification permission.
 * The activity finishes when the sheet is next hidden, or when the system permission dialog
 * returns. On Android 13 and above it holds a POST_NOTIFICATIONS permission state. Below that the
 * launcher is null, so every request is a no-op. The view model's Dismiss action hides the sheet,
 * its RequestPushPermission action launches the request, and a request also starts on its own
 * shortly after the content appears.
 */
package nl.syrirel.app.push

import android.Manifest
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import app.ui.modifier.OnNextHidden
import app.ui.modifier.ShowAfterScreenTransition
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import app.ui4.EdgeToEdgeFragment
import app.poser.extension.retrieveAsEffect
import kotlinx.coroutines.delay
import nl.syrirel.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import push.PushPermissionsViewModel
import ui.push.PushDialogAction
import ui.push.PushPermissionAction
import app.notifications.sheet.NotificationSheet
import app.ui5.enableEdgeToEdge
import app.theme2.setActivityContent
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class PushPermissionsActivity : AppCompatActivity(), EdgeToEdgeFragment {

    private val viewModel: PushPermissionsViewModel by viewModel()

    @OptIn(ExperimentalPermissionsApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        // The enter animation is pop_enter, and 0 means no exit animation for the previous screen.
        overridePendingTransition(R.anim.pop_enter, 0)
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setActivityContent {
            val postNotificationLauncher = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // finish() runs on any answer, whether granted or denied.
                rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS) { finish() }
            } else {
                null
            }

            // Skipping the half-expanded state means the sheet is only fully shown or hidden.
            val state = rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Hidden,
                skipHalfExpanded = true,
            )

            state.ShowAfterScreenTransition()
            state.OnNextHidden {
                finish()
            }
            viewModel.eventsFlow.retrieveAsEffect(state) { action ->
                when (action) {
                    is PushDialogAction.Dismiss -> state.hide()
                }
            }
            viewModel.uiEventsFlow.retrieveAsEffect(postNotificationLauncher) { action ->
                when (action) {
                    is PushPermissionAction.RequestPushPermission -> postNotificationLauncher?.launchPermissionRequest()
                }
            }
            // Ask for the permission shortly after the screen is shown.
            LaunchedEffect(postNotificationLauncher) {
                // The wait is 300 ms, and the effect restarts only if the launcher object changes.
                // With a null launcher, the delay ends without any request.
                delay(300.toDuration(DurationUnit.MILLISECONDS))
                postNotificationLauncher?.launchPermissionRequest()
            }
            NotificationSheet(
                viewModel,
                state,
            )
        }
    }
}
