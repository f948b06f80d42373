package debug

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import nl.syrirel.app.debug.styleguide.StyleguideActivity
import nl.syrirel.app.debug.styleguide.StyleguideLegacyColorsActivity
import nl.syrirel.app.debug.styleguide.StyleguideSpacingsActivity
import nl.syrirel.app.debug.styleguide.StyleguideTypographyActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The debug style guide opens each showcase page, and each page draws its showcase. */
@RunWith(RobolectricTestRunner::class)
class StyleguideTest {

    @Test
    fun eachStyleguideButtonOpensItsShowcasePage() {
        val activity = Robolectric.buildActivity(StyleguideActivity::class.java).setup().get()
        val pages = mapOf(
            "Colors" to StyleguideLegacyColorsActivity::class.java,
            "Spacings" to StyleguideSpacingsActivity::class.java,
            "Typography" to StyleguideTypographyActivity::class.java,
        )
        for ((title, page) in pages) {
            shadowOf(Looper.getMainLooper()).idle()
            val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
            val button = (root.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(true)
                .first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == title } == true }
            button.config[SemanticsActions.OnClick].action!!.invoke()
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(title, page.name, started.component!!.className)
            Robolectric.buildActivity(page, started).setup()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
