package nl.syrirel.app.login

import alternatives.waitForMainLooper
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.client.BackendStandInTest
import app.auth.AuthPreferences
import nl.syrirel.R
import nl.syrirel.app.login.email.EmailLoginActivity
import nl.syrirel.app.login.fullscreen.FullScreenLoginActivity
import nl.syrirel.app.login.help.LoginHelpFragment
import nl.syrirel.app.main.MainActivity
import nl.syrirel.app.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

/** The legacy login: membership number, postcode and the accepted terms, and its help sheet. */
@RunWith(RobolectricTestRunner::class)
class LegacyLoginTest : BackendStandInTest() {

    private fun fillIn(postcode: String): FullScreenLoginActivity {
        val activity = Robolectric.buildActivity(FullScreenLoginActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.membershipNumberEditText).setText("1000001")
        activity.findViewById<EditText>(R.id.postcodeEditText).setText(postcode)
        // With number and postcode filled but the terms box unticked, the button must still be
        // disabled.
        assertFalse(activity.findViewById<Button>(R.id.continueButton).isEnabled)
        activity.findViewById<CheckBox>(R.id.termsCheckbox).isChecked = true
        // The continue button is debounced against the clock.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        activity.findViewById<Button>(R.id.continueButton).performClick()
        return activity
    }

    @Test
    fun membershipNumberAndPostcodeSignTheMemberIn() {
        // The postcode is given in lower case with a space, so the sign-in must accept that form.
        val activity = fillIn("1234 ab")
        // The failure message shows whether the continue button is enabled again, which tells a
        // stalled sign-in from a failed one.
        waitForMainLooper("the sign-in", { activity.findViewById<View>(R.id.continueButton).isEnabled }) { activity.isFinishing }

        val next = shadowOf(activity).nextStartedActivity.component!!.className
        // Either next screen counts as a successful sign-in.
        assertTrue(next, next == MainActivity::class.java.name || next == OnboardingActivity::class.java.name)
        // The credentials are read from the running Koin container. The stored member id must be
        // the number typed into the form.
        val credentials = GlobalContext.get().get<AuthPreferences>()
        assertNotNull(credentials.accessToken)
        assertEquals("1000001", credentials.memberId)
    }

    @Test
    fun wrongPostcodeOffersTheLoginHelpThatLeadsToTheEmailLogin() {
        val activity = fillIn("9999ZZ")
        val helpText = activity.findViewById<TextView>(R.id.getHelpText)
        // Visible help text is the sign of a failed sign-in.
        waitForMainLooper("the failed sign-in", { helpText.visibility }) { helpText.visibility == View.VISIBLE }
        // The dialog shown on failure is closed before the help text is tapped.
        ShadowDialog.getLatestDialog().dismiss()

        helpText.performClick()
        // One second of looper time lets the help sheet appear before it is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        // single fails the test if no LoginFragment or more than one is attached, and the same
        // holds for the help sheet.
        val loginFragment = activity.supportFragmentManager.fragments.single { it is LoginFragment }
        val sheet = loginFragment.childFragmentManager.fragments.single { it is LoginHelpFragment }
        sheet.requireView().findViewById<View>(R.id.loginHelpOption2).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The second help option must start the e-mail login and finish the legacy login screen.
        assertEquals(EmailLoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
