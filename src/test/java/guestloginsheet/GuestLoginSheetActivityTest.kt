package guestloginsheet

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.statusbar.CtaType
import nl.syrirel.app.R
import nl.syrirel.app.performance.overview.guestloginsheet.GuestLoginSheetActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The guest's "log in or sign up" sheet opens over the screen it came from, with its call to join. */
@RunWith(RobolectricTestRunner::class)
class GuestLoginSheetActivityTest {

    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun sheetShowsItsCallToJoin() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), GuestLoginSheetActivity::class.java)
            .putExtra("ArgOrigin", CtaType.OutOfContractOrigin.STATUS_BAR_AWARDS)
        val activity = Robolectric.buildActivity(GuestLoginSheetActivity::class.java, intent).setup().get()
        // The sheet shows once the screen's transition is over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val texts = composeRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        assertTrue(texts.toString(), activity.getString(R.string.will_you_join_us) in texts)
    }
}
