/*
 * Hosts a Compose screen backed by EvriBexViewModel and wires its state, selection and two event
 * streams to the UI. Overview events go to an EvriBexNavigator built on this fragment, and
 * navigation events go to a friend event listener tied to the snackbar and confirm-dialog states.
 * UI callbacks are small function objects that each send one event into the view model or restart
 * observation. Results from two activity-result launchers are turned back into navigation events
 * or a coroutine on the lifecycle scope.
 */
package nl.syrirel.app.user.evribex

import app.analytics.AnalyticsScreen
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import evribex.EvriBexViewModel
import snackbar.rememberModalDialogState
import snackbar.rememberSnackbarContainerState
import app.dialog2.ConfirmDenyDialog
import events.consumeAsDisposableEffect
import app.friends.FriendUIModel
import app.friends.confirmation.FriendConfirmation
import app.snackbar.AppSnackbarData
import app.evribex.ui.FriendActionObserver
import app.evribex.ui.HandleInviteResultCoroutine
import invite.rememberFriendEventListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import friendship.model.FriendshipStatus
import app.faq.ui.ResultStatus
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.profile2.ProfileActions
import app.ui4.EdgeToEdgeFragment
import app.snackbar.SnackbarHost
import theme.createComposeView
import app.theme2.ThemeLocals.dimensLocal
import app.theme2.setupEdgeToEdge
import app.theme2.Spacing.spacing16
import app.ui2.LocalAnalyticsTracker
import kotlin.time.Duration.Companion.milliseconds

class EvriBexFragment : Fragment(), EdgeToEdgeFragment {

    /**
     * Resolved by Koin on first access and scoped to this fragment; every callback below wraps
     * this same instance, so events sent through them reach the streams consumed in onCreateView.
     */
    internal val viewModel: EvriBexViewModel by viewModel()

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED; the result comes back to handleAddFriendResult.
     */
    val addFriendLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::handleAddFriendResult)

    val inviteFriendLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::handleInviteFriendResult)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createComposeView(this) {
            setupEdgeToEdge()

            // Keyed on Unit, so it runs once when the composition starts, not on recomposition; if
            // the composition leaves within the 300 ms DELAY, the coroutine is cancelled and
            // observation never starts.
            LaunchedEffect(Unit) {
                delay(DELAY)
                viewModel.startObservingOverview()
            }

            val snackBarState = rememberSnackbarContainerState<AppSnackbarData>()
            val modalDialogState = rememberModalDialogState<FriendConfirmation>()

            // remember keeps one navigator across recompositions instead of building a new one
            // each time.
            val overviewEventHandler = remember { EvriBexNavigator(this@EvriBexFragment) }

            val createFriendAction = rememberFriendEventListener(
                snackbarState = snackBarState,
                dialogState = modalDialogState,
            )

            val scope = rememberCoroutineScope()

            // The send calls in this package pass lambdas such as { it.close() }, and the
            // navigator is the handler these overview events are consumed with.
            viewModel.overviewEvents.consumeAsDisposableEffect(overviewEventHandler)

            // Navigation events, sent by the result handlers below and by FriendErrorFunction, are
            // consumed with the listener tied to the snackbar and dialog states.
            viewModel.navigationEvents.consumeAsDisposableEffect(createFriendAction)

            // collectAsState makes both reads recompose the content whenever the view model emits
            // a new value.
            val selectedFriends = viewModel.selection.collectAsState()
            val state = viewModel.state.collectAsState()

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(dimensLocal.current.background),
                contentAlignment = Alignment.TopStart,
            ) {
                SnackbarHost(
                    snackBarState,
                    Modifier.matchParentSize(),
                    Modifier.padding(bottom = spacing16),
                ) {
                    // Each callback object is rebuilt on every recomposition, all wrapping the
                    // same view model; onRetry restarts overview observation directly instead of
                    // sending an event.
                    EvriBexSnackbarContent(
                        selectedFriends = selectedFriends.value,
                        state = state.value,
                        onResetState = ResetStateFunction(viewModel),
                        onClearDialog = ClearDialogFunction(viewModel),
                        onFriendAction = FriendActionFunction(viewModel),
                        onFriendSelect = FriendSelectFunction(viewModel),
                        onFriendError = FriendErrorFunction(viewModel),
                        onRetry = ErrorHandlerFunction(viewModel),
                    )
                }

                val tracker = LocalAnalyticsTracker.current
                // Confirm is handed to FriendActionObserver with this fragment, the remembered
                // scope and the tracker, while secondary only logs an action for
                // AnalyticsScreen.EvriBex with no parameters.
                ConfirmDenyDialog(
                    state = modalDialogState,
                    onConfirm = FriendActionObserver(this@EvriBexFragment, scope, tracker),
                    onSecondary = { tracker.logAction(AnalyticsScreen.EvriBex, emptyMap()) },
                    extra = AnalyticsScreen.EvriBexDeleteFriend,
                )
            }
        }
    }

    /**
     * Any other result code, such as RESULT_CANCELED from a back press, is ignored.
     */
    private fun handleAddFriendResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.navigationEvents.send { it.showAddedSuccessfully() }
        }
    }

    /**
     * On RESULT_OK the data intent must carry ResultExtra, ArgId, ArgName and ArgStatus, because
     * the non-null casts and requireNotNull throw when one is absent; ArgEmail may be null.
     */
    private fun handleInviteFriendResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val resultStatus = result.data?.getSerializableExtra("ResultExtra") as ResultStatus

            val friendId = requireNotNull(result.data?.getStringExtra("ArgId"))
            val friendName = requireNotNull(result.data?.getStringExtra("ArgName"))
            val friendEmail = result.data?.getStringExtra("ArgEmail")
            val friendStatus = result.data?.getSerializableExtra("ArgStatus") as FriendshipStatus

            // Built before the branch even though only Failure uses it, so the required extras are
            // checked on every OK result.
            val friend = FriendUIModel(friendId, friendName, friendEmail, friendStatus)

            when (resultStatus) {
                ResultStatus.Success -> {
                    viewModel.navigationEvents.send { it.showInvitedSuccessfully() }
                }

                ResultStatus.Failure -> {
                    // Launched on the fragment's lifecycleScope, so the work is cancelled when the
                    // fragment is destroyed.
                    lifecycleScope.launch {
                        HandleInviteResultCoroutine(this@EvriBexFragment, friend)
                    }
                }

                // A cancelled sheet sends no event and launches nothing.
                ResultStatus.Cancelled -> { }
            }
        }
    }

    companion object {
        // Wait before loading the overview once the screen is shown.
        val DELAY = 300.milliseconds
        // Wait before the add screen opens again, or the failure of an invite is shown.
        val EVENT_DELAY = 300.milliseconds
        val INVITE_RESULT_DELAY = 300.milliseconds
    }
}
