/*
 * Renders the specialist details screen by collecting the view model's state and cross-fading
 * between the loaded, error and loading branches. The close and retry actions go back to the view
 * model through method references. Each time the lifecycle resumes, onResume is called on the
 * analytics composition local.
 */
package app.compose.preview

import app.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.errordialog.ErrorMessageWithState
import app.lifecycle2.OnResumeEffect
import app.specialist.details.SpecialistDetailsViewModel
import app.theme2.ThemeLocals
import app.theme2.setupEdgeToEdge
import app.ui.crossfade.Crossfade
import uistate.UiState
import app.ui2.AppCompositionLocals

@Composable
fun StateScreen(
    viewModel: SpecialistDetailsViewModel,
    modifier: Modifier = Modifier,
) {
    // This runs during composition, so it is applied again whenever this composable recomposes.
    setupEdgeToEdge(false)

    // The local is resolved once during composition and captured, so the resume callback uses that
    // same instance.
    val localAppCompatDelegate = AppCompositionLocals.localAnalytics.current
    OnResumeEffect {
        localAppCompatDelegate.onResume()
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Each new emission from the view model's flow recomposes this scope and becomes the
        // crossfade target.
        val uiState by viewModel.lazyValue.value.collectAsState()
        // The whole state is given as the target, so the branch on screen changes whenever the
        // collected state changes.
        Crossfade(
            targetState = uiState,
            modifier = Modifier.matchParentSize(),
        ) { state ->
            when (state) {
                is UiState.ListStateImpl -> {
                    SpecialistDetailContent(
                        state.details,
                        viewModel::onClose,
                        Modifier.fillMaxWidth(),
                    )
                }

                is UiState.UiError -> {
                    // The screen title string is passed to the error panel, and its retry action
                    // calls onRetry on the view model.
                    ErrorMessageWithState(
                        state.cause,
                        Modifier.fillMaxSize(),
                        stringResource(id = R.string.specialist_details),
                        viewModel::onRetry,
                    )
                }

                is UiState.UiLoading -> {
                    // A full-size box gives the spinner the whole screen area to centre in.
                    Box(Modifier.fillMaxSize()) {
                        CircularProgressIndicator(
                            modifier = Modifier.align(Alignment.Center),
                            color = ThemeLocals.dimensLocal.current.primary,
                        )
                    }
                }
            }
        }
    }
}
