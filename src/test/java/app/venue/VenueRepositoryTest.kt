/*
 * Exercises RemoteVenueRepository over an in-memory SQLite database and the test backend. The test
 * signs in and builds the venue store from the database's repositories. It then checks the club
 * list, the saved flag keys and one club's details, each read back through the repository's flows.
 * The test itself opens and closes the driver.
 */
package app.venue

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.auth.config.AuthConfigImpl
import app.auth.remote.AuthServiceImpl
import app.auth.remote.LoginResponseMapper
import app.cache2.CacheControllerRegistry
import app.cash.sqldelight.async.coroutines.synchronous
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import app.client.ApiConfig
import app.client.BackendStandInTest
import app.database.AppDatabaseImpl
import app.venue.remote.RemoteVenueRepository
import app.venue.specialist.PersistentVenueDataStore
import app.venue.specialist.VenueEntityMapper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Clubs from the backend stand-in, kept in the app's database: the list, favourites and one club's details. */
@RunWith(RobolectricTestRunner::class)
class VenueRepositoryTest : BackendStandInTest() {

    @Test
    fun clubsAreStoredFavouritesKeptAndDetailsReadBack() = runBlocking {
        val session = AuthServiceImpl(client(null), AuthConfigImpl(ApiConfig()), LoginResponseMapper())
            .signIn("1000001", "1234AB", true)
        // A null name keeps the database in memory, so the test starts with empty tables.
        val driver = AndroidSqliteDriver(
            AppDatabaseImpl.Schema.synchronous(), ApplicationProvider.getApplicationContext<Context>(), null,
        )
        val db = AppDatabaseImpl(driver)
        val store = PersistentVenueDataStore(
            db.lessonRepository, db.settingsRepository, db.membershipRepository, db.contractRepository,
            db.venueRepository, VenueEntityMapper, db.userRepository,
        )
        val repository = RemoteVenueRepository(VenueServiceImpl(client(session.sessionId), MediaLoader()), store, CacheControllerRegistry())

        // The list is read without an explicit refresh. Names are expected in exactly this order.
        assertEquals(listOf("Centre", "North", "South", "West"), repository.observeVenues().first().map { it.name })
        // The saved keys come back from observeCounterFlags() as flags whose id equals the key.
        repository.saveFlagKeys(listOf("club-north"))
        assertEquals(listOf("club-north"), repository.observeCounterFlags().first().map { it.id })

        // Details are refreshed first. The flow is then read until it emits a non-null value, so
        // any null before storage is skipped.
        repository.refreshVenueDetails("club-centre", true)
        val details = repository.observeVenueDetails("club-centre").first { it != null }!!
        assertEquals("Centre", details.name)
        assertTrue(details.crowdData.isNotEmpty())
        driver.close()
    }
}
