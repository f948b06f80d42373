package app.evribex.add

import androidx.compose.runtime.Stable
import app.form2.FieldData
import app.form2.FieldValidation
import app.form2.Form
import app.form2.NotBlankValidation
import app.form2.ValidationItem
import app.form2.ValueSupplier
import kotlinx.collections.immutable.PersistentList as PersistentVector
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf
import app.ui.schedule.InviteArgsSupplier
import validation.EmailValidator
import validation.NamePattern
import kotlinx.coroutines.CoroutineScope

/**
 * Form with a name field and an email field; fieldDataList keeps them in that order.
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
     * The name must be non-blank and pass validateName; a null value is validated as an empty
     * string.
     */
    val nameField: FieldData<String> =
        FieldData(
            coroutineScope,
            persistentSetOf(
                ValidationItem(FieldValidation(InviteArgsSupplier(textProvider.getTitle()), NotBlankValidation(), null)),
                ValidationItem(FieldValidation(ValueSupplier(textProvider.getNameHint()), { name: String? ->
                    validateName.validate(name ?: "")
                }, null)),
            ),
            initialName,
        ).also {
            // A pre-filled name is treated as already edited
            if (initialName != null) it.markTouched()
        }

    /**
     * Email starts with no initial value, so unlike a pre-filled name it is never marked touched
     * here.
     */
    val emailField: FieldData<String> =
        FieldData(
            coroutineScope,
            persistentSetOf(
                ValidationItem(FieldValidation(ValueSupplier(textProvider.getEmailHint()), { email: String? ->
                    validateEmail.validate(email ?: "")
                }, null)),
            ),
        )

    val fieldDataList: PersistentVector<FieldData<*>> = persistentListOf(nameField, emailField)
}
