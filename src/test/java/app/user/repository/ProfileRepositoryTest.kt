/*
 * Runs PersistentUserRepository over an in-memory SQLite database and the test backend. The test
 * signs in and builds the store from the database's repositories. It then refreshes the profile
 * sections and sets the weekly goal, and reads both back through the repository's flows. The
 * driver and database are fields so that the @After method can close the driver after every test,
 * pass or fail.
 */
package app.user.repository

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.auth.config.AuthConfigImpl
import app.auth.remote.AuthServiceImpl
import app.auth.remote.LoginResponseMapper
import app.cash.sqldelight.async.coroutines.synchronous
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import app.client.ApiConfig
import app.client.BackendStandInTest
import app.database.AppDatabaseImpl
import app.profile2.PersistentUserDataStore
import app.profile2.ProfileMappers
import app.session.LoggedInCheck
import app.tracking.RemoteSender
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import membership.user.OptionType
import membership.user.WeeklyGoal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import user.OptionMapper
import user.UserServiceImpl

/** The profile screen's sections and the weekly goal, fetched from the backend stand-in and kept in the database. */
@RunWith(RobolectricTestRunner::class)
class ProfileRepositoryTest : BackendStandInTest() {

    /**
     * A null database name makes SQLite keep the database in memory, so each test instance starts
     * empty and nothing outlasts close(). synchronous() adapts the generated schema to this
     * blocking driver.
     */
    private val driver = AndroidSqliteDriver(
        AppDatabaseImpl.Schema.synchronous(), ApplicationProvider.getApplicationContext<Context>(), null,
    )
    private val db = AppDatabaseImpl(driver)

    /**
     * Runs after each test, including a failed one, so the in-memory database is always released.
     */
    @After
    fun closeDriver() = driver.close()

    @Test
    fun sectionsAndWeeklyGoalArePersisted() = runBlocking {
        val session = AuthServiceImpl(client(null), AuthConfigImpl(ApiConfig()), LoginResponseMapper())
            .signIn("1000001", "1234AB", true)
        val store = PersistentUserDataStore(
            db.notificationRepository, db.activityRepository, db.paymentRepository, db.authRepository, ProfileMappers(),
        )
        // The login check always answers true and the sender discards what it is given, so the
        // repository works without real session or tracking behaviour.
        val repository = PersistentUserRepository(
            UserServiceImpl(client(session.sessionId), OptionMapper(), LoginResponseMapper()),
            store,
            object : LoggedInCheck { override fun invoke() = true },
            object : RemoteSender { override suspend fun send(data: String) = Unit },
        )

        repository.refreshProfileSections(true)
        // The sections are read only after the refresh has stored them. first() returns the value
        // the flow holds at that point.
        val sections = repository.observeProfileSections().first()
        assertEquals(listOf("Account", "Club", "Help", "About the app"), sections.map { it.title })
        // The cast to Button2.Action throws ClassCastException if the first section holds any
        // other kind of option.
        assertEquals(
            listOf(OptionType.Membership, OptionType.Invoices, OptionType.EvriBex),
            sections.first().options.map { (it as membership.user.Button2.Action).type },
        )

        repository.updateWeeklyGoal(WeeklyGoal(4))
        // first { it != null } skips a null emission and waits for the stored profile.
        val profile = repository.observeProfile().first { it != null }!!
        assertEquals("1000001", profile.membershipNumber)
        assertEquals(WeeklyGoal(4), profile.weeklyGoal)
    }
}
