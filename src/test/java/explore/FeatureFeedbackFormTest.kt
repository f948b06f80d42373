package explore

import app.fragments
import android.os.Looper
import app.auth.config.AuthConfigImpl
import app.auth.remote.AuthServiceImpl
import app.auth.remote.LoginResponseMapper
import app.client.ApiConfig
import app.client.BackendStandInTest
import app.explore.feedback.FeedbackFormViewModel
import app.explore.feedback.submitForm
import app.invoice.state.InvoiceLoadState
import app.feedback.FeatureFeedbackAnswer
import app.feedback.FeatureId
import app.feedback.Rating
import app.flow.FlowHolder
import app.store.StateStore
import booking.validation.BookingValidator
import booking.validation.SourceHolder
import booking.validation.ValidatedSource
import explore.series.feature.FeatureFormStore
import feature.MemoryFeatureRepository
import feature.remote.FeatureServiceImpl
import feature.remote.FeatureTypeMapping
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import alternatives.waitForMainLooper
import android.view.View
import android.graphics.Color
import androidx.core.graphics.ColorUtils
import app.tapText
import nl.syrirel.app.R
import nl.syrirel.app.classes.schedule.ScheduleFragment
import nl.syrirel.app.feature.form.FeatureFeedbackFormFragment
import nl.syrirel.app.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Feature feedback: the form comes from the backend stand-in, is validated and sent once. */
@RunWith(RobolectricTestRunner::class)
class FeatureFeedbackFormTest : BackendStandInTest() {

    /**
     * Polls up to 200 times. Each round runs the main looper's queued work, returns the first
     * non-null read and otherwise sleeps 25 ms. After about five seconds of sleeping it throws an
     * AssertionError. A Boolean condition becomes a read through takeIf, which yields null while
     * the condition does not hold.
     */
    private fun <T : Any> awaitValue(read: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no value")
    }

    @Test
    fun awardsFormIsLoadedValidatedAndSent() = runBlocking {
        val session = AuthServiceImpl(client(null), AuthConfigImpl(ApiConfig()), LoginResponseMapper())
            .signIn("1000001", "1234AB", true)
        val service = FeatureServiceImpl(client(session.sessionId), FeatureTypeMapping())
        val repository = MemoryFeatureRepository(service, FeatureFormStore(FlowHolder(StateStore())))
        // refresh loads the forms into the repository before the view model reads it, so formState
        // can be filled.
        repository.refresh()
        val validator = BookingValidator()
        val viewModel = FeedbackFormViewModel(
            validator, ValidatedSource(repository, validator), SourceHolder(repository), FeatureId.Awards,
        )

        val form = awaitValue { viewModel.formState.value }
        assertEquals("ff1", form.model.id)
        // Waits until isValid is false: takeIf keeps false and maps true to null, so a fresh form
        // without an answer must first be reported invalid.
        awaitValue { viewModel.isValid.value?.takeIf { !it } }

        // The copy holds a Like rating and the comment "fine" as its answer; validateForm then
        // recomputes isValid, which is awaited as true.
        viewModel.formState.value = form.copy(answer = FeatureFeedbackAnswer(form.model, Rating.Like, "fine"))
        viewModel.validateForm()
        awaitValue { viewModel.isValid.value?.takeIf { it } }

        viewModel.submitForm()
        assertEquals(setOf(FeatureId.Bookings, FeatureId.BraviVel), service.fetchPlans().keys)
    }

    @Test
    fun sentFormClosesWithoutAFailure() = runBlocking {
        val session = AuthServiceImpl(client(null), AuthConfigImpl(ApiConfig()), LoginResponseMapper())
            .signIn("1000001", "1234AB", true)
        val repository = MemoryFeatureRepository(FeatureServiceImpl(client(session.sessionId), FeatureTypeMapping()), FeatureFormStore(FlowHolder(StateStore())))
        repository.refresh()
        val validator = BookingValidator()
        val viewModel = FeedbackFormViewModel(validator, ValidatedSource(repository, validator), SourceHolder(repository), FeatureId.Awards)
        val form = awaitValue { viewModel.formState.value }
        // The answer is set but validateForm is not called, so only the send path is exercised
        // here.
        viewModel.formState.value = form.copy(answer = FeatureFeedbackAnswer(form.model, Rating.Like, "fine"))

        viewModel.submitForm()
        // The form's sheet closes as it does for a form no longer offered; Failed would show "could not be sent".
        assertEquals(InvoiceLoadState.Loading, awaitValue { viewModel.events.value })
    }


    @Test
    fun scheduleTabOffersItsFormAndAThumbSendsIt() {
        logInAsMember()
        // With the choreographer paused, frame callbacks run only as the main looper's clock
        // advances.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val all = { fragments(activity.supportFragmentManager) }
        // As a tap on the schedule tab does; the schedule asks for its form and shows the feedback button once it is found.
        waitForMainLooper("the tabs", { all() }) { activity.findViewById<View>(R.id.bottom_nav_schedule) != null }
        activity.findViewById<View>(R.id.bottom_nav_schedule).performClick()
        waitForMainLooper("the schedule", { all() }) { all().any { it is ScheduleFragment && it.isResumed } }
        val schedule = all().first { it is ScheduleFragment }.requireView()
        // tapText is retried inside runCatching until it returns without throwing.
        waitForMainLooper("the feedback button", { null }) { runCatching { tapText(schedule, "Give feedback") }.isSuccess }

        waitForMainLooper("the form", { all() }) { all().any { it is FeatureFeedbackFormFragment && it.view != null } }
        val form = all().first { it is FeatureFeedbackFormFragment }
        // The comment field's label, once the field has focus, reads on the field's grey (it was the brand yellow).
        val field = (form as FeatureFeedbackFormFragment).ui.messageLayout
        // The box background is composited over white before the comparison because it may carry
        // transparency; 4.5 is the WCAG minimum contrast for normal text.
        assertTrue(ColorUtils.calculateContrast(field.hintTextColor!!.defaultColor, ColorUtils.compositeColors(field.boxBackgroundColor, Color.WHITE)) > 4.5)
        // The bookings form has no comment: a thumb sends it, and the form closes.
        form.requireView().findViewById<View>(R.id.likeButton).performClick()
        // The chosen thumb stands on another ground than the other one.
        val (like, dislike) = listOf(R.id.likeButton, R.id.dislikeButton).map { form.requireView().findViewById<View>(it).background as android.graphics.drawable.StateListDrawable }
        // findStateDrawableIndex gives the entry each StateListDrawable draws for its current
        // state, so different indices mean the two thumbs show different backgrounds.
        assertTrue(like.findStateDrawableIndex(like.state) != dislike.findStateDrawableIndex(dislike.state))
        waitForMainLooper("the form to close", { all() }) { all().none { it is FeatureFeedbackFormFragment } }
        // The plans are read on a separate thread with a fresh sign-in; join waits for it and
        // makes the value written to left visible to the assertion.
        var left: Set<FeatureId>? = null
        kotlin.concurrent.thread {
            left = runBlocking {
                val session = AuthServiceImpl(client(null), AuthConfigImpl(ApiConfig()), LoginResponseMapper()).signIn("1000001", "1234AB", true)
                FeatureServiceImpl(client(session.sessionId), FeatureTypeMapping()).fetchPlans().keys
            }
        }.join()
        // Bookings is gone from the plans, so the thumb on the schedule's form sent the bookings
        // feedback.
        assertEquals(setOf(FeatureId.Awards, FeatureId.BraviVel), left)
    }
}
