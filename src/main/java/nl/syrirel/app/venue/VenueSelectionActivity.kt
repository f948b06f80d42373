/*
 * Shows the venue selection screen as Compose content that fills the window. Edge-to-edge is
 * turned on before super.onCreate. The screen receives an ActivityHolder resolved by Koin with
 * this activity as its parameter.
 */
package nl.syrirel.app.venue

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import app.ui5.enableEdgeToEdge
import app.ui4.EdgeToEdgeFragment
import koin.KoinScopeFactory
import org.koin.android.ext.android.inject
import app.theme2.setActivityContent
import app.theme.ActivityHolder
import app.ui.compose.VenueSelectionScreen

class VenueSelectionActivity : AppCompatActivity(), EdgeToEdgeFragment {

    private val activityHolder: ActivityHolder by inject(parameters = KoinScopeFactory(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setActivityContent { VenueSelectionScreen(activityHolder, Modifier.fillMaxSize()) }
    }
}
