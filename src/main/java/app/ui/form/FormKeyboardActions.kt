/*
 * Handles a keyboard action on the add-friend form by clearing focus, then launching
 * EmailFieldEffect for that form in the given scope.
 */
package app.ui.form

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import app.evribex.add.AddFriendForm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FormKeyboardActions(
    private val focusManager: FocusManager,
    private val coroutineScope: CoroutineScope,
    private val form: AddFriendForm
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(p1: KeyboardActionScope) {
        focusManager.clearFocus()
        // launch returns at once, so the effect runs after invoke has already returned.
        coroutineScope.launch(
            block = EmailFieldEffect(
                form
            )
        )
    }
}
