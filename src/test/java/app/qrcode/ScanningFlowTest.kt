package app.qrcode

import app.fragments
import alternatives.waitForMainLooper
import android.Manifest
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.allViews
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.client.BackendStandInTest
import app.composeTexts
import app.controlContrast
import app.error2.DeepLink
import app.feedback3.FeedbackQuestionUiModel
import app.tapText
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import domain.qrcode.SubmitQRCode
import feedback.form.FeedbackFormViewModel
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import nl.syrirel.R
import nl.syrirel.app.feedback.dynamic.FeedbackFormFragment
import nl.syrirel.app.generic.view.LoadingButton
import nl.syrirel.app.main.MainActivity
import nl.syrirel.app.qrcode.QRScannerFragment
import nl.syrirel.app.qrcode.ScanningNavigationActivity
import nl.syrirel.app.qrcode.result.QRScannerResultFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import presentation.qrcode.QRScannerViewModel
import qrcode.QrCodeUIModel

/**
 * QR check-in as the member meets it: the check-in link opens the scanner host, a scanned
 * code shows its result page with a retry, and checking out opens the club's feedback
 * form, which is sent to the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ScanningFlowTest : BackendStandInTest() {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun memberWithCamera() {
        logInAsMember()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The result page's animations run as the clock moves, as in the app's launcher.
        ShadowChoreographer.setPaused(true)
    }


    private inline fun <reified F : Fragment> resumed(activity: FragmentActivity): F {
        waitForMainLooper(F::class.simpleName!!, { fragments(activity.supportFragmentManager) }) {
            fragments(activity.supportFragmentManager).any { it is F && it.isResumed }
        }
        return fragments(activity.supportFragmentManager).first { it is F } as F
    }

    /** The page's texts: its Compose texts and the markdown body's text view. */
    private fun textViews(view: View): List<String> = listOfNotNull((view as? TextView)?.text?.toString()) +
        (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { textViews(group.getChildAt(it)) } }.orEmpty()

    private fun texts(view: View): String = (composeTexts(view) + textViews(view)).joinToString()

    /** The scanner reads [code], as its camera view hands a read code to the screen. */
    private fun scan(activity: FragmentActivity, code: String): View {
        resumed<QRScannerFragment>(activity).getViewModel<QRScannerViewModel>()
            .onScanResult(QrCodeUIModel(code, Clock.System.now()))
        return resumed<QRScannerResultFragment>(activity).requireView()
    }

    @Test
    fun checkInLinkOpensTheScanner() {
        val main = Robolectric.buildActivity(
            MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("deeplink", DeepLink.CheckIn.value),
        ).setup().get()
        waitForMainLooper("the scanner host", { shadowOf(main).peekNextStartedActivity() }) {
            shadowOf(main).peekNextStartedActivity() != null
        }
        val host = shadowOf(main).nextStartedActivity
        assertEquals(ScanningNavigationActivity::class.java.name, host.component?.className)
        resumed<QRScannerFragment>(Robolectric.buildActivity(ScanningNavigationActivity::class.java, host).setup().get())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun scannersCloseIconStandsOutFromItsGround() {
        val activity = Robolectric.buildActivity(ScanningNavigationActivity::class.java).setup().get()
        // The toolbar's close button, the screen's first control, was tinted in the screen's own ground colour.
        assertTrue(controlContrast(resumed<QRScannerFragment>(activity).requireView()) > 3)
    }

    @Test
    fun scannedCodeShowsItsResultAndRetryOpensANewScanner() {
        val activity = Robolectric.buildActivity(ScanningNavigationActivity::class.java).setup().get()
        val result = scan(activity, "QR-CENTRE")
        // The page takes the screen, so its text, once laid out, has a width (a page of no size showed nothing).
        waitForMainLooper("the result text", { texts(result) }) {
            result.allViews.any { it is TextView && it.text.toString() == "Welcome at Centre!" && it.width > 0 }
        }

        // The toolbar's action button scans again.
        tapText(result, "Scan again")
        waitForMainLooper("a new scanner", { activity.isFinishing }) { activity.isFinishing }
        assertEquals(ScanningNavigationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun checkOutOpensTheClubsFeedbackFormWhichIsSent() {
        runBlocking { GlobalContext.get().get<SubmitQRCode>()("QR-CENTRE") }
        val activity = Robolectric.buildActivity(ScanningNavigationActivity::class.java).setup().get()
        val result = scan(activity, "QR-CENTRE")
        waitForMainLooper("the check-out text", { texts(result) }) { "See you soon at Centre!" in texts(result) }

        // After the result has shown a while, the form of the club's check-out opens over it.
        val form = resumed<FeedbackFormFragment>(activity)
        val viewModel = form.getViewModel<FeedbackFormViewModel>()
        val questions = viewModel.formStateFlow.value.value!!.questions
        assertEquals(listOf("How likely are you to recommend us?", "Was the club clean?", "Anything else?"), questions.map { it.model.label })
        // Every question has its row on the form, not only the first; the yes/no one is answered there.
        waitForMainLooper("the questions' rows", { texts(form.requireView()) }) {
            texts(form.requireView()).let { "Was the club clean?" in it && "Anything else?" in it }
        }
        // The first question's label shows above its row, and the club's name once, as the form's title.
        val shown = composeTexts(form.requireView()) + textViews(form.requireView())
        assertTrue("How likely are you to recommend us?" in shown)
        assertEquals(1, shown.count { it == "Centre" })
        // Send, disabled while a required question is open, is drawn apart from the enabled Send (it looked the same).
        val send = form.requireView().allViews.first { it is LoadingButton }.findViewById<MaterialButton>(R.id.button)
        val sendFill = { send.backgroundTintList!!.getColorForState(send.drawableState, 0) }
        waitForMainLooper("Send disabled", { send.isEnabled }) { !send.isEnabled }
        val disabledFill = sendFill()
        questions.filterIsInstance<FeedbackQuestionUiModel.NPSRatingUIModel>().forEach { viewModel.updateAnswer(it.copy(answer = 9)) }
        form.requireView().allViews.first { it is Chip && it.text == "Yes" }.performClick()
        // The chosen chip is filled apart from the other, its dark text readable on that fill.
        val (yes, no) = listOf("Yes", "No").map { text -> form.requireView().allViews.first { it is Chip && it.text == text } as Chip }
        val fill = { chip: Chip -> chip.chipBackgroundColor!!.getColorForState(chip.drawableState, 0) }
        assertNotEquals(fill(yes), fill(no))
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(yes.currentTextColor, fill(yes)) >= 4.5)
        waitForMainLooper("the form complete", { viewModel.canSubmit.value }) { viewModel.canSubmit.value }
        waitForMainLooper("Send drawn enabled", { sendFill() }) { sendFill() != disabledFill }

        send.performClick()
        // The form closes once the backend has taken the answers.
        waitForMainLooper("the form sent", { viewModel.submitStatus.value }) { !form.isAdded }
    }
}
