/*
 * Runs against the backend that BackendStandInTest starts from its seed. It signs in member
 * 1000001 through AuthServiceImpl and then reads and answers feedback forms through
 * FeatureServiceImpl, using a client that carries the session's id. The steps depend on their
 * order: answering the Awards form must drop it from the next fetch, and the refused refresh is
 * checked last.
 */
package app.client

import app.auth.config.AuthConfigImpl
import app.auth.remote.AuthServiceImpl
import app.auth.remote.LoginResponseMapper
import app.config.AppEnvironment
import app.config.LogSettings
import app.error.RemoteError
import app.feedback.FeatureFeedbackAnswer
import app.feedback.FeatureId
import app.feedback.Rating
import app.loginevent.LoginEventParser
import app.settings.AsyncStringSource
import event.listener.StateListener
import feature.remote.FeatureServiceImpl
import feature.remote.FeatureTypeMapping
import io.ktor.client.plugins.logging.EMPTY
import io.ktor.client.plugins.logging.Logger
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The backend stand-in in stubs/backend, started as the README says, reached by the app's client, sign-in and feedback services. */
@RunWith(RobolectricTestRunner::class)
class BackendServerTest : BackendStandInTest() {

    @Test
    fun memberLogsInAndAnswersAFeedbackFormOnceAndAWrongRefreshIsRefused() = runBlocking {
        // client(null) sends no token, because signing in needs none.
        val auth = AuthServiceImpl(client(null), AuthConfigImpl(ApiConfig()), LoginResponseMapper())
        val session = auth.signIn("1000001", "1234AB", true)
        assertEquals("1000001", session.userProfile.membershipNumber)
        val service = FeatureServiceImpl(client(session.sessionId), FeatureTypeMapping())

        val forms = service.fetchPlans()
        // The seed offers these three forms, and answering one must leave exactly the other two.
        assertEquals(setOf(FeatureId.Awards, FeatureId.Bookings, FeatureId.BraviVel), forms.keys)
        service.updateSubscription(FeatureFeedbackAnswer(forms.getValue(FeatureId.Awards), Rating.Like, "fine"))
        assertEquals(setOf(FeatureId.Bookings, FeatureId.BraviVel), service.fetchPlans().keys)

        val refused = runCatching { auth.refreshSession("wrong") }.exceptionOrNull()
        // A bad refresh token must surface as a RemoteError of type InvalidGrant, not as any other
        // exception.
        assertTrue(refused is RemoteError && refused.loginErrorType == LoginErrorType.InvalidGrant)
    }
}
