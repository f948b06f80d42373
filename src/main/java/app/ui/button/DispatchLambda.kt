package app.ui.button

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import app.error2.DeepLink
import app.explore.me.ExploreMeActions
import app.ui.crossfade.readStateValue
import app.zenvelor.BraviVelItem
import main.MainView
import main.MainViewModel
import uistate.SharingStartedPolicy

/**
 * Each instance holds one captured value in field, and id picks the body that uses it. A field or
 * p1 of the wrong type fails its cast with ClassCastException.
 */
class `app-ui-button-DispatchLambda`(private val field: Any, private val id: Int) : (Any?) -> Any? {

    /**
     * Every branch returns Unit, so callers get no result value.
     */
    override fun invoke(p1: Any?): Any? {
        // Several lambda bodies share this class; id picks the one to run.
        when (id) {
            // Alpha follows the captured Float state. The Number cast and toFloat accept any
            // numeric value from readStateValue.
            0 -> { val __lambda = p1 as GraphicsLayerScope; val __delegate = field as State<Float>; __lambda . alpha = ( readStateValue ( __delegate , "\$progressAlpha\$delegate" ,__lambda,"\$this\$graphicsLayer" ) as Number ) . toFloat ( ) ;return Unit}
            // Only works for a WorkoutUIModel lesson. Any other BraviVelItem kind fails the
            // cast.
            1 -> { val __lambda = p1 as ExploreMeActions; val lesson = field as BraviVelItem; __lambda . openWorkout ( ( lesson as BraviVelItem . WorkoutUIModel ) . workout ) ;return Unit}
            // Falls back to the external deeplink when no internal one is set.
            else -> { val __lambda = p1 as MainView; val viewModel = field as MainViewModel; __lambda . showAlert ( ( viewModel . featureToggles . internalDeeplink ?: viewModel . featureToggles . externalDeeplink?.let { SharingStartedPolicy . extractAfterDoubleSlash ( it ) } ) ?. let { DeepLink . Companion . parse ( it ) } ) ;return Unit}
        }
    }
}
