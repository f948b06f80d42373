package nl.syrirel.app.performance.overview.muscle

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.dialog.DialogHeader
import app.di.DimensionProvider
import feature.feedback.FeedbackFactoryLambda
import app.theme2.setActivityContent
import app.theme2.setupEdgeToEdge
import app.ui4.EdgeToEdgeFragment
import app.ui5.enableEdgeToEdge
import app.viewmodel.createViewModel
import app.viewmodel3.LessonsViewModel

class ElroRenActivity : AppCompatActivity(), EdgeToEdgeFragment {
    private val feedbackFactory = FeedbackFactoryLambda(this, 1)

    /**
     * Unsynchronized lazy, so read it only on the main thread. The instance lives in the
     * activity's viewModelStore and survives configuration changes.
     */
    val viewModel = lazy(LazyThreadSafetyMode.NONE) {
        val viewModelStore = viewModelStore
        val defaultViewModelCreationExtras = defaultViewModelCreationExtras
        val scope = DimensionProvider.getKoinScope(this)
        createViewModel(
            LessonsViewModel::class,
            viewModelStore,
            null,
            defaultViewModelCreationExtras,
            null,
            scope,
            feedbackFactory
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the window is set up before any content is attached.
        enableEdgeToEdge(this)
        super.onCreate(savedInstanceState)
        setActivityContent {
            setupEdgeToEdge(
                false,
                false
            )
            // collectAsState makes the header recompose each time the view model publishes a new
            // state.
            val value = viewModel.value.uiState.value.collectAsState().value
            DialogHeader.Header(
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
