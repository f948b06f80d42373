/*
 * Builds the view model from the string argument under ArgSpecialistId, shows the screen in
 * Compose, and turns the view model's CloseEvent into navigating up. SpecialistDetailsScreen reads
 * the view model's uiState and picks one of three branches: a spinner, the details, or an error
 * whose retry calls retrieveSpecialistDetails. The details are a lazy column of six items: the
 * header photo with a back button, the name, a labeled row, tags, the quote and the about text.
 * The back button only calls onClose on the view model. Leaving the screen happens in the
 * fragment, when details emits CloseEvent.
 */
package nl.syrirel.app.home.specialists.details

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.add
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.compose.preview.LabeledRow
import app.compose.preview.TagFlowRow
import app.errordialog.ErrorMessageWithState
import app.poser.extension.retrieveAsEffect
import app.specialist.details.SpecialistDetailsArgs
import app.specialist.details.SpecialistDetailsViewModel
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.theme2.createComposeView
import app.theme2.setupEdgeToEdge
import app.ui.button.IconButton
import app.ui.crossfade.Crossfade
import app.ui.text.textFor
import app.ui4.EdgeToEdgeFragment
import coil.compose.AsyncImage
import coil.request.ImageRequest
import nl.syrirel.app.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import specialist2.SpecialistDetailsEvent
import specialist2.SpecialistDetailsUIModel
import uistate.UiState

/**
 * One specialist of the member's club, opened from the home tab's specialists list
 * (home_navigation's specialistDetailsFragment, argument ArgSpecialistId).
 */
class SpecialistDetailsFragment : Fragment(), EdgeToEdgeFragment {

    /** The id the home tab navigated with; a missing argument is a navigation fault and throws. */
    internal val viewModel: SpecialistDetailsViewModel by viewModel {
        // The lambda runs when the lazy view model is first read. That read happens inside the
        // composition, so the arguments are needed then and not at construction.
        parametersOf(SpecialistDetailsArgs(requireNotNull(arguments?.getString("ArgSpecialistId"))))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = createComposeView {
        // Close requests come back through details as events. The screen never navigates itself,
        // because it only knows the view model.
        viewModel.details.retrieveAsEffect(this) { event ->
            when (event) {
                // navigateUp leaves this destination for the previous one in the graph.
                SpecialistDetailsEvent.CloseEvent -> findNavController().navigateUp()
            }
        }
        // The screen takes the whole compose view. Its own modifier reaches the Crossfade.
        SpecialistDetailsScreen(viewModel, Modifier.fillMaxSize())
    }
}

/** Loading, the specialist's details, or the error with a retry that loads them again. */
@Composable
internal fun SpecialistDetailsScreen(viewModel: SpecialistDetailsViewModel, modifier: Modifier = Modifier) {
    // This runs on every composition of the screen, not once per fragment.
    setupEdgeToEdge(false)
    // Each new value of uiState recomposes the screen with the branch for that state.
    val uiState by viewModel.uiState.collectAsState()
    // The current state comes into the lambda as state, and the when picks the branch from it.
    // Retry calls the same retrieveSpecialistDetails again.
    Crossfade(targetState = uiState, modifier = modifier) { state ->
        when (state) {
            is UiState.ListStateImpl -> SpecialistDetails(state.data, viewModel::onClose, Modifier.fillMaxSize())
            is UiState.UiError -> ErrorMessageWithState(
                state.cause,
                Modifier.fillMaxSize(),
                stringResource(R.string.button_label_try_again),
                viewModel::retrieveSpecialistDetails,
            )
            // The spinner is centered in a full-size box and tinted with the theme's primary
            // color.
            UiState.UiLoading -> Box(Modifier.fillMaxSize()) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = ThemeLocals.dimensLocal.current.primary,
                )
            }
        }
    }
}

/** Header photo with the back button over it, then name, role, clubs, tags, quote and about text. */
@Composable
private fun SpecialistDetails(specialist: SpecialistDetailsUIModel, onBack: () -> Unit, modifier: Modifier = Modifier) {
    // The last item scrolls clear of the navigation bar.
    val padding = WindowInsets.navigationBars.add(WindowInsets(bottom = Spacing.spacing16)).asPaddingValues()
    // Each block is its own item, so only the items on screen are composed.
    LazyColumn(modifier = modifier, contentPadding = padding) {
        // The photo is 350 dp high and cropped to the full width. The back button is drawn after
        // it, so the button sits on top.
        item {
            Box(Modifier.fillMaxWidth()) {
                // A null imageUrl leaves the header's background showing.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(specialist.imageUrl?.let { Uri.parse(it) })
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth().height(350.dp),
                    contentScale = ContentScale.Crop,
                )
                // statusBarsPadding comes before the 16 dp padding. The button is therefore pushed
                // below the status bar first, then 16 dp further in from the top-start corner.
                IconButton(onBack, R.drawable.ic_arrow_back, Modifier.align(Alignment.TopStart).statusBarsPadding().padding(Spacing.spacing16))
            }
        }
        item {
            // The name is shown in headline style, 16 dp below the photo.
            Text(
                textFor(specialist.name),
                Modifier.padding(horizontal = Spacing.spacing16).padding(top = Spacing.spacing16),
                color = ThemeLocals.dimensLocal.current.textPrimary,
                style = ThemeLocals.typographyLocal.current.headline,
            )
        }
        item {
            // The name goes here too, together with role and locations.
            LabeledRow(specialist.name, specialist.role, specialist.locations, Modifier.padding(horizontal = Spacing.spacing16))
        }
        item {
            // The tags get the same 16 dp top and side padding as the texts.
            TagFlowRow(specialist.tags, Modifier.padding(top = Spacing.spacing16).padding(horizontal = Spacing.spacing16))
        }
        item {
            // The quote is in body style, padded like the name.
            Text(
                textFor(specialist.quote),
                Modifier.padding(horizontal = Spacing.spacing16).padding(top = Spacing.spacing16),
                color = ThemeLocals.dimensLocal.current.textPrimary,
                style = ThemeLocals.typographyLocal.current.body,
            )
        }
        item {
            // The about text comes last. The column's bottom padding keeps it clear of the
            // navigation bar.
            Text(
                textFor(specialist.info),
                Modifier.padding(horizontal = Spacing.spacing16).padding(top = Spacing.spacing16),
                color = ThemeLocals.dimensLocal.current.textPrimary,
                style = ThemeLocals.typographyLocal.current.body,
            )
        }
    }
}
