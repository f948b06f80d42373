package validation

import android.util.Patterns

/** Checks that an e-mail address has the form name@domain. */
class EmailValidator {
    fun validate(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
