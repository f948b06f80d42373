/*
 * Builds the add-friend form: a name field that must be non-blank and match the name pattern, and
 * an email field checked by the email validator, both tied to the given coroutine scope. Each
 * check pairs a message read lazily from the text provider with a validator, and a null value
 * reaches the validators as an empty string.
 */
package app.evribex.add

import androidx.compose.runtime.Stable
import app.form2.FieldData
import app.form2.FieldValidation
import app.form2.Form
import app.form2.NotBlankValidation
import app.form2.ValidationItem
import kotlinx.collections.immutable.PersistentList as PersistentVector
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf
import validation.EmailValidator
import validation.NamePattern
import kotlinx.coroutines.CoroutineScope

/**
 * Form with a name field and an email field; fields keeps them in that order.
 */
@Stable
class AddFriendForm(
    textProvider: TextProvider,
    val coroutineScope: CoroutineScope,
    private val validateEmail: EmailValidator,
    private val validateName: NamePattern,
    initialName: String?,
) : Form() {

    /**
     * Two checks run here: NotBlankValidation with the title text as its message, then the name
     * pattern with the name hint as its message.
     */
    val nameField: FieldData<String> =
        FieldData(
            coroutineScope,
            persistentSetOf(
                ValidationItem(FieldValidation({ textProvider.getTitle() }, NotBlankValidation())),
                ValidationItem(FieldValidation({ textProvider.getNameHint() }, { name: String? ->
                    validateName.validate(name ?: "")
                })),
            ),
            initialName,
        ).also {
            // A pre-filled name is treated as already edited
            if (initialName != null) it.markTouched()
        }

    /**
     * Has no initial value and starts null, so submitAction stops early until the user enters an
     * email.
     */
    val emailField: FieldData<String> =
        FieldData(
            coroutineScope,
            persistentSetOf(
                ValidationItem(FieldValidation({ textProvider.getEmailHint() }, { email: String? ->
                    validateEmail.validate(email ?: "")
                })),
            ),
        )

    override val fields: PersistentVector<FieldData<*>> = persistentListOf(nameField, emailField)
}
