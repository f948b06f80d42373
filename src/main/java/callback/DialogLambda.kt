/*
 * Turns view model and UI actions into the callback shapes that dialogs and lists expect, and none
 * of these callbacks reads its own argument.
 */
package callback

import androidx.activity.result.ActivityResult
import androidx.lifecycle.viewModelScope
import alternatives.AlternativesViewModel
import alternatives.BookingSubmitter
import app.ui.util.asyncOn
import explore.favorite.ExploreFavoriteEvents
import explore.favorite.model.ExploreFavoriteUIModel
import ui.models.ColorQuad

fun createDialogLambda(viewModel: AlternativesViewModel): (ActivityResult) -> Unit {
    return {
        asyncOn(viewModel.viewModelScope, null, BookingSubmitter(viewModel, null))
    }
}

fun openWorkoutDetails(onDialogAccept: () -> Unit): (ColorQuad) -> Unit {
    return { onDialogAccept() }
}

fun openWorkoutDetails2(exploreFavoriteUIModel: ExploreFavoriteUIModel): ExploreFavoriteEvents.() -> Unit {
    return {
        // The cast throws ClassCastException when the model is not Content, so this callback must
        // only be built for a Content model.
        openItem((exploreFavoriteUIModel as ExploreFavoriteUIModel.Content).item)
    }
}
