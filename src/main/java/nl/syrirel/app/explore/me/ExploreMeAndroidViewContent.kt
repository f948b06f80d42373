/*
 * Hosts a classic Android view inside a Compose column that fills the screen and scrolls
 * vertically, with the view stretched to full width. The view factory is built from the fragment
 * and cached, so recompositions keep using the same factory.
 */
package nl.syrirel.app.explore.me

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import awards.ExploreMeCallback

@Composable
internal fun ExploreMeAndroidViewContent(exploreMeFragment: ExploreMeFragment) {
    // Keyed on the fragment, so a new factory is built only when a different fragment instance is
    // passed in.
    val arguments = remember(exploreMeFragment) {
        ExploreMeCallback(exploreMeFragment, 1)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AndroidView(
            factory = arguments,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
