/*
 * Hosts GuestUserProfileFragment in a bare FragmentActivity, with no backend or login, and taps
 * its two Compose buttons in turn, checking the intent each one starts. Each tap is followed by a
 * wait on peekNextStartedActivity and then by nextStartedActivity, which removes that intent, so
 * the second check sees only what the second tap started.
 */
package app.auth3

import alternatives.waitForMainLooper
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.composeTexts
import app.tapText
import nl.syrirel.app.login.email.EmailLoginActivity
import nl.syrirel.app.user.guest.GuestUserProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A guest's profile tab: it asks to log in, and opens the email login or the become-a-member page. */
@RunWith(RobolectricTestRunner::class)
class GuestProfileTest {

    @Test
    fun guestProfileOpensTheLoginAndTheMembershipPage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = GuestUserProfileFragment()
        // commitNow attaches the fragment at once, so requireView below has a view to return.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = fragment.requireView()
        waitForMainLooper("the guest profile", { composeTexts(root) }) { "Log in to see your profile" in composeTexts(root) }

        tapText(root, "Log in with email")
        waitForMainLooper("the email login", { composeTexts(root) }) { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(EmailLoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        tapText(root, "Become a member")
        waitForMainLooper("the membership page", { composeTexts(root) }) { shadowOf(activity).peekNextStartedActivity() != null }
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        // The link must be an ACTION_VIEW intent whose data equals the string resource, read
        // through the activity so the test follows whatever that resource holds.
        assertEquals(activity.getString(nl.syrirel.app.R.string.membership_become_member_url), page.dataString)
    }
}
