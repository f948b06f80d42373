/*
 * Logs the member in against a profile whose show_yanga_banner entry is false, starts MainActivity
 * with frames paused, waits for the banner's two texts and taps its title. It then drains the
 * activity's started intents until one targets UserProfileNavigationActivity, and checks that its
 * deeplink extra is profile/referrals.
 */
package app.home

import alternatives.waitForMainLooper
import app.client.BackendStandInTest
import app.composeTexts
import app.tapText
import nl.syrirel.app.main.MainActivity
import nl.syrirel.app.user.profile.navigation.UserProfileNavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** A member without the partner add-on offer gets the bring-a-friend banner on home, which opens the friends overview. */
@RunWith(RobolectricTestRunner::class)
class HomeBringFriendBannerTest : BackendStandInTest() {

    /**
     * Overrides only this entry of the seed's member profile; every other entry stays as seeded.
     */
    override val profileChanges: Map<String, Any> = mapOf("show_yanga_banner" to false)

    @Test
    fun bringFriendBannerOpensTheProfilesReferrals() {
        logInAsMember()
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.window.decorView
        waitForMainLooper("the banner", { composeTexts(root) }) {
            composeTexts(root).containsAll(listOf("Bring a friend", "Invite a friend to a class and train together"))
        }
        tapText(root, "Bring a friend")
        // The app's start asks for the push permission first; the profile comes after it.
        var intent: android.content.Intent? = null
        waitForMainLooper("the profile to start", { null }) {
            // Each poll drains the intents started so far and keeps the profile's intent if
            // present, dropping any others.
            intent = generateSequence { shadowOf(activity).nextStartedActivity }
                .firstOrNull { it.component?.className == UserProfileNavigationActivity::class.java.name }
            intent != null
        }
        // The loop above ends only once intent is set, so the !! holds here.
        assertEquals("profile/referrals", intent!!.getStringExtra("deeplink"))
    }
}
