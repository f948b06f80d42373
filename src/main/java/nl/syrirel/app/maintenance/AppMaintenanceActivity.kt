/*
 * Shows the maintenance screen from the view model's state and starts a retry when it is clicked,
 * while the view model's events are passed to the injected MaintenanceNavigator.
 */
package nl.syrirel.app.maintenance

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.maintenance.MaintenanceNavigator
import app.maintenance2.MaintenanceScreen
import app.theme2.setActivityContent
import app.ui.util.asyncOn
import androidx.lifecycle.viewModelScope
import maintenance.AppMaintenanceViewModel
import maintenance.handleErrorResponse
import maintenance.onTryAgainClickedContinuation
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AppMaintenanceActivity : AppCompatActivity() {

    /**
     * Koin builds the navigator with this activity as its parameter.
     */
    private val configViewModel: MaintenanceNavigator by inject { parametersOf(this) }
    
    private val viewModel by viewModel<AppMaintenanceViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setActivityContent {
            // collectAsState recomposes the screen each time the view model's state flow emits.
            val state = viewModel.state.collectAsState().value
            MaintenanceScreen(
                onClick = {
                    val job = viewModel.tryAgainJob
                    if (job == null || job.isCompleted) {
                        // A new retry starts only when no earlier job exists or that job has
                        // completed, so taps during a running retry are ignored. The job is stored
                        // on the view model so later taps can check it.
                        viewModel.tryAgainJob = viewModel.viewModelScope.asyncOn(
                            viewModel::handleErrorResponse
                        ) { viewModel.onTryAgainClickedContinuation() }
                    }
                },
                uiState = state,
                modifier = Modifier.fillMaxSize()
            )
        }
        // Events from the view model go to the navigator, with this activity passed as owner.
        viewModel.eventStream.observe(this, configViewModel)
    }

}
