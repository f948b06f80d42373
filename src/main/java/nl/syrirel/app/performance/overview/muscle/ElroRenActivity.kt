package nl.syrirel.app.performance.overview.muscle

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.dialog.Header
import elroren.BodySide
import elroren.ElroRenArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import performance.ui.TargetedMusclesUIModel
import app.theme2.setActivityContent
import app.theme2.setupEdgeToEdge
import app.ui4.EdgeToEdgeFragment
import app.ui5.enableEdgeToEdge
import app.viewmodel3.LessonsViewModel

class ElroRenActivity : AppCompatActivity(), EdgeToEdgeFragment {
    /**
     * The instance lives in the activity's viewModelStore and survives configuration changes. The
     * muscles and the body side come from the intent's extras; missing extras give nulls.
     */
    val viewModel = viewModel<LessonsViewModel> {
        val extras = intent.extras
        @Suppress("DEPRECATION")
        parametersOf(
            ElroRenArgs(
                extras?.getSerializable("EXTRA_BODY_SIDE") as? BodySide,
                extras?.getSerializable("EXTRA_TARGETED_MUSCLES") as? TargetedMusclesUIModel,
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the window is set up before any content is attached.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setActivityContent {
            setupEdgeToEdge(
                false,
                false
            )
            // collectAsState makes the header recompose each time the view model publishes a new
            // state.
            val value = viewModel.value.uiState.collectAsState().value
            Header(
                this::onCloseClicked,
                value,
                Modifier.fillMaxSize().systemBarsPadding()
            )
        }
    }

    private fun onCloseClicked() {
        // Makes sure the view model is created before the screen closes.
        viewModel.value
        finish()
    }
}
