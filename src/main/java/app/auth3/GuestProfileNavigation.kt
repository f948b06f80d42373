package app.auth3

import app.ui.util.openUrl
import guest.GuestProfileNavAction
import nl.syrirel.app.R
import nl.syrirel.app.login.email.EmailLoginActivity

/** Runs the guest profile's navigation from its fragment: the email login screen, or the become-a-member page. */
fun FragmentHolder.handleAction(action: GuestProfileNavAction) {
    val context = fragment.context ?: return
    when (action) {
        GuestProfileNavAction.EmailLogin -> fragment.startActivity(EmailLoginActivity.createIntent(context))
        GuestProfileNavAction.BecomeMember -> context.openUrl(context.getString(R.string.membership_become_member_url))
    }
}
