/*
 * Function object that, when invoked, emits a close event into the view model's details stream.
 */
package app.compose.preview

import app.specialist.details.SpecialistDetailsViewModel
import specialist2.SpecialistDetailsEvent

public class DismissAction(private val viewModel: SpecialistDetailsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.mutableDetails.emit(SpecialistDetailsEvent.CloseEvent)
    }
}
