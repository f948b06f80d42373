package app.ui.form

import app.evribex.add.AddFriendForm
import kotlinx.coroutines.CoroutineScope

/** Validates the add-friend form once the e-mail field is done. */
class EmailFieldEffect(private val form: AddFriendForm) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        form.validate()
    }
}
