/*
 * Shows the workout synchronization screen in Compose and links it to Google Fit access. The
 * screen gets a ScreenViewModel that Koin builds around a FragmentNavigator tied to this fragment,
 * plus a callback that asks the signed-in Google account for the Fit access under request code 2.
 * The answer returns through onActivityResult, which tells the view model whether the user
 * connected and then refreshes it. Back presses go to a BridaRenBackCallback registered once the
 * view exists.
 */
package nl.syrirel.app.performance.workoutsynchronization

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import app.holder3.ValueHolder
import app.permission.WorkoutSynchronizationOverviewScreen
import app.theme2.createComposeView
import app.viewmodel4.ScreenViewModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.bridaren.FragmentNavigator
import app.bridaren.BridaRenBackCallback

class WorkoutSynchronizationOverviewFragment : Fragment() {
    /**
     * Resolved lazily; the navigator gets this fragment as its parameter.
     */
    val syncViewModel = inject<FragmentNavigator> { parametersOf(this) }

    /**
     * Read it only on the main thread. The view model lives in this fragment's viewModelStore;
     * the navigator is its only parameter.
     */
    val overviewViewModel = viewModel<ScreenViewModel> { parametersOf(syncViewModel.value) }

    /**
     * Supplies the Google sign-in options used for the permission request.
     */
    val syncService = inject<ValueHolder>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 2 is the code passed in requestFitPermissions; results for other codes are ignored here.
        if (requestCode == 2) {
            overviewViewModel.value.let { viewModel ->
                if (!(resultCode == -1)) {
                    viewModel.actions.onSettingsClick()
                } else {
                    viewModel.actions.onConnected()
                }
                // Refreshes after either outcome.
                viewModel.refresh()
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createComposeView {
            WorkoutSynchronizationOverviewScreen(::requestFitPermissions, overviewViewModel.value)
        }
    }

    /** Asks the signed-in Google account for the Google Fit access; the answer comes to onActivityResult. */
    private fun requestFitPermissions() {
        // Does nothing when the fragment is not attached.
        val context = context ?: return
        val extension = syncService.value.delegate.googleSignInOptions
        val account = GoogleSignIn.getAccountForExtension(context, extension)
        GoogleSignIn.requestPermissions(this, 2, account, extension)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().let {
            it.onBackPressedDispatcher.addCallback(this, onBackPressed = BridaRenBackCallback(this, it))
        }
    }
}
