package loginhelp

import androidx.fragment.app.DialogFragment
import app.ui.util.openUrl
import nl.syrirel.R
import nl.syrirel.app.login.email.EmailLoginActivity

/**
 * The login-help sheet's options: where to find the membership number, logging in with an
 * e-mail address instead, and contacting the club. Each option closes the sheet.
 */
class LoginHelpService(private val sheet: DialogFragment) {

    fun onOption1Selected() {
        val context = sheet.requireContext()
        openUrl(context, context.getString(R.string.login_help_membership_number_url))
        close()
    }

    fun onOption2Selected() {
        val activity = sheet.requireActivity()
        activity.startActivity(EmailLoginActivity.createIntent(activity))
        close()
        // The e-mail login takes the place of the legacy login screen.
        activity.finish()
    }

    fun onOption3Selected() {
        val context = sheet.requireContext()
        openUrl(context, context.getString(R.string.login_help_contact_url))
        close()
    }

    fun close() {
        sheet.dismiss()
    }
}
