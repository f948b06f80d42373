/*
 * Holds one captured value and runs one of four actions on its argument, chosen by id. Id 0 sets a
 * graphics layer's alpha from a float state, 1 opens a series, and 2 shows a message on a
 * MainView. Any other id stores an image state into a mutable state.
 */
package app.ui.button

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import app.explore.me.ExploreMeActions
import app.image.AsyncImage
import app.ui.crossfade.readStateValue
import main.MainView
import nl.syrirel.presentation.explore.series.model.ExploreSeriesUIModel

class `app-ui-button-ExploreLambda`(private val field: Any, private val id: Int) : (Any?) -> Any? {

    /**
     * Both the field and the argument are cast inside each branch, so an id paired with values of
     * the wrong types throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        // Several lambda bodies share this class; id picks the one to run.
        when (id) {
            // The value read from the state is cast to Number before toFloat.
            0 -> { val scope = p1 as GraphicsLayerScope; val contentAlpha = field as State<Float>; scope . alpha = ( readStateValue ( contentAlpha , "\$contentAlpha\$delegate" ,scope,"\$this\$graphicsLayer" ) as Number ) . toFloat ( ) ;return Unit}
            1 -> { val actions = p1 as ExploreMeActions; val series = field as ExploreSeriesUIModel; actions . openSeries ( series ) ;return Unit }
            2 -> { val view = p1 as MainView; val message = field as String; view . showMessage ( message ) ;return Unit}
            else -> { val it = p1 as AsyncImage.State; val status = field as MutableState<AsyncImage.State>; status . value = it ;return Unit}
        }
    }
}
