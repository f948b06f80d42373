package app.qrcode

import app.auth.config.AuthConfigImpl
import app.auth.remote.AuthServiceImpl
import app.auth.remote.LoginResponseMapper
import app.client.ApiConfig
import app.client.BackendStandInTest
import app.flow.FlowHolder
import app.qrcode2.QrCodeStatus
import app.qrcode3.QRCodeServiceImpl
import app.qrcode3.QrCodeDependencies
import app.store.MapStore
import app.store.StateStore
import app.venue.MediaLoader
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import wrapper.DelegatingSource

/** A club's QR code scanned: the check-in goes to the backend and the result screen reads it back. */
@RunWith(RobolectricTestRunner::class)
class QrCheckInTest : BackendStandInTest() {

    @Test
    fun scanChecksInAndTheResultIsKeptForTheResultScreen() = runBlocking {
        // The sign-in uses a client with no session. Its returned session id then goes into the QR
        // service's client, so sign-in must come first.
        val session = AuthServiceImpl(client(null), AuthConfigImpl(ApiConfig()), LoginResponseMapper())
            .signIn("1000001", "1234AB", true)
        val service = QRCodeServiceImpl(
            client(session.sessionId), QrCodeDependencies(MediaLoader(), DelegatingSource(Clock.System)), Clock.System,
        )
        val repository = QrCodeRepository(service, MapStore(FlowHolder(StateStore())))

        val checkIn = repository.submit("QR-CENTRE")
        assertEquals(QrCodeStatus.Success, checkIn.status)
        assertTrue(checkIn.body.contains("Centre"))
        assertEquals(checkIn, repository.getResult("QR-CENTRE"))

        assertEquals(QrCodeStatus.Failure, repository.submit("QR-UNKNOWN").status)
    }
}
