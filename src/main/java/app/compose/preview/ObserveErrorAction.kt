/*
 * Function object that, when invoked, hands asyncOn the view model's scope, a reference to its
 * handleObserveError(Throwable) method and a details fetch coroutine built for that same view
 * model.
 */
package app.compose.preview

import androidx.lifecycle.viewModelScope
import app.specialist.details.SpecialistDetailsFetchCoroutine
import app.specialist.details.SpecialistDetailsViewModel
import app.ui.util.asyncOn
import feedback.form.ErrorHandlerReference

class ObserveErrorAction(private val viewModel: SpecialistDetailsViewModel) : () -> Unit {
    override fun invoke() {
        asyncOn(viewModel.viewModelScope, ErrorHandlerReference(2, viewModel, SpecialistDetailsViewModel::class.java, "handleObserveError", "handleObserveError(Ljava/lang/Throwable;)V", 4, 1), SpecialistDetailsFetchCoroutine(viewModel, null))
    }
}
