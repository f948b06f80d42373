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
import app.di.DimensionProvider
import feature.feedback.FeedbackFactoryLambda
import app.holder3.ValueHolder
import app.membership.details.ActionSwitchFunction
import app.permission.WorkoutSynchronizationOverviewScreen
import app.scope.FragmentScopeLambda
import app.theme2.createComposeView
import app.viewmodel.createViewModel
import app.viewmodel4.ScreenViewModel
import app.bridaren.FragmentNavigator
import app.bridaren.BridaRenBackCallback

class WorkoutSynchronizationOverviewFragment : Fragment() {
    private val fragmentScope = FragmentScopeLambda(this)
    private val feedbackFactory = FeedbackFactoryLambda(this, 3)

    /**
     * Resolved on first access. SYNCHRONIZED keeps it to one instance even if several threads read
     * it first.
     */
    val syncViewModel = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DimensionProvider.getKoinScope(this).get<FragmentNavigator>(
            fragmentScope,
            FragmentNavigator::class,
            null
        )
    }

    /**
     * Unsynchronized lazy, so read it only on the main thread. The view model lives in this
     * fragment's viewModelStore.
     */
    val overviewViewModel = lazy(LazyThreadSafetyMode.NONE) {
        val viewModelStore = viewModelStore
        val defaultViewModelCreationExtras = defaultViewModelCreationExtras
        val scope = DimensionProvider.getKoinScope(this)
        createViewModel(
            ScreenViewModel::class,
            viewModelStore,
            null,
            defaultViewModelCreationExtras,
            null,
            scope,
            feedbackFactory
        )
    }

    val syncService = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DimensionProvider.getKoinScope(this).get<ValueHolder>(
            null,
            ValueHolder::class,
            null
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 2 is handled. The navigator refreshes after either outcome.
        if (requestCode == 2) {
            overviewViewModel.value.let { viewModel ->
                if (!(resultCode == -1)) {
                    viewModel.actions.onSaveClick()
                } else {
                    viewModel.actions.onRetryClick()
                }
                viewModel.repository.navigator.refresh()
            }
        }
    }

    /**
     * Needs API 29 (Q), so the host must not show this fragment on older devices.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createComposeView {
            WorkoutSynchronizationOverviewScreen(
                ActionSwitchFunction(
                    this,
                    4
                ), overviewViewModel.value
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().let {
            // Tied to the fragment's lifecycle: active while it is started and removed when it is
            // destroyed.
            it.onBackPressedDispatcher.addCallback(this, onBackPressed = BridaRenBackCallback(this, it))
        }
    }
}
