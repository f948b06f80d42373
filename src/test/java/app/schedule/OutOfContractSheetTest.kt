/*
 * Drives the out-of-contract sheet under Robolectric. The test builds the sheet's intent with a
 * schedule origin, waits for its Compose texts, taps the button and checks the view intent that
 * the tap starts. It shares no state and needs no backend.
 */
package app.schedule

import alternatives.waitForMainLooper
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.composeTexts
import app.statusbar.CtaType
import app.tapText
import nl.syrirel.app.outofcontract.OutOfContractCTAActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The sheet a class on a day outside the contract gives; it opens the memberships page, told where it came from. */
@RunWith(RobolectricTestRunner::class)
class OutOfContractSheetTest {

    @Test
    fun sheetOpensTheMembershipsPageWithItsOrigin() {
        val origin = CtaType.OutOfContractOrigin.ScheduleOutOfContractCTA
        // The origin travels in the intent. The link checked at the end carries that origin's name
        // as its query value, so the two must change together.
        val intent = OutOfContractCTAActivity.newIntent(ApplicationProvider.getApplicationContext(), origin)
        val sheet = Robolectric.buildActivity(OutOfContractCTAActivity::class.java, intent).setup().get()
        val root = sheet.window.decorView
        // setup() alone does not promise that the Compose text is drawn, so the test waits for the
        // title before it reads the body text.
        waitForMainLooper("the sheet", { composeTexts(root) }) { "Outside your contract" in composeTexts(root) }
        assertEquals(true, "Your membership does not cover this day. Upgrade it to book classes on any day." in composeTexts(root))

        tapText(root, "View memberships")
        // nextStartedActivity removes the intent from the shadow's queue, so a second read would
        // return the next start, not this one.
        val page = shadowOf(sheet).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://example.com/memberships?origin=ScheduleOutOfContractCTA", page.dataString)
    }
}
