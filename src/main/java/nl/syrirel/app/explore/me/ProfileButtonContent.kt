/*
 * Draws the profile header in a box, passing a fixed profile title, the current flag from the
 * given state, and the onProfile handler of the fragment's programs view model.
 */
package nl.syrirel.app.explore.me

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import header.ExploreTrainHeader
import nl.syrirel.app.R
import app.ui.text.UiText

@Composable
internal fun BoxScope.ProfileButtonContent(exploreMeFragment: ExploreMeFragment, state: State<Boolean>) {
        val profileViewModel = exploreMeFragment.programsViewModel
        val title = UiText.ResourceText(R.string.ProfileFragment_title);
        // Reading state.value here makes this composable recompose whenever the flag changes.
        ExploreTrainHeader(title, state.value, profileViewModel::onProfile)
}
