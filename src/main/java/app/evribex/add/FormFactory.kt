/*
 * Creates the AddFriendForm for the view model's lazy uiState. It reads viewModel.viewModelScope
 * and args.name when it is called, so the form's fields run in the view model's scope and the name
 * starts with the value passed in args.
 */
package app.evribex.add

import androidx.lifecycle.viewModelScope
import validation.EmailValidator
import validation.NamePattern

class FormFactory(
    private val textProvider: TextProvider,
    private val viewModel: AddFriendViewModel,
    private val validateEmail: EmailValidator,
    private val validateName: NamePattern,
) : Function0<AddFriendForm> {

    override fun invoke() = AddFriendForm(
        textProvider = textProvider,
        coroutineScope = viewModel.viewModelScope,
        validateEmail = validateEmail,
        validateName = validateName,
        initialName = viewModel.args.name,
    )

}
