/*
 * Checks that logging out empties the stored tables, using a real SQLite database built from the
 * app's schema under Robolectric. The test inserts one profile, one venue and one lesson, and
 * checks the lesson's booked query first. It then runs a DatabaseCleaner, wired with the
 * database's own repositories, through LogoutExecutor and reads the three tables' row counts back
 * with raw SQL. The driver is shared by the test and the count helper, and it is closed after each
 * test.
 */
package local.database

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.async.coroutines.synchronous
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import app.club.model.Lesson
import app.club.model.UserProfile
import app.club.model.Venue
import app.database.AppDatabaseImpl
import app.logout.LogoutExecutor
import app.logout.LogoutInfo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DatabaseCleanerTest {

    /**
     * A null database name makes SQLDelight's Android driver open an in-memory database, so each
     * test instance starts with empty tables.
     */
    private val driver = AndroidSqliteDriver(
        AppDatabaseImpl.Schema.synchronous(), ApplicationProvider.getApplicationContext<Context>(), null,
    )
    private val db = AppDatabaseImpl(driver)

    @After
    fun closeDriver() = driver.close()

    /**
     * The cursor starts before the first row, so the mapper calls next() before reading column 0.
     * The final 0 means the query has no bound parameters, and the table name is pasted into the
     * SQL text.
     */
    private fun count(table: String): Long =
        driver.executeQuery(null, "SELECT count(*) FROM $table", { c -> c.next(); app.cash.sqldelight.db.QueryResult.Value(c.getLong(0)!!) }, 0).value

    @Test
    fun logoutEmptiesTheStoredTables() = runBlocking {
        db.notificationRepository.insert(
            UserProfile("1000001", "Sam", "", "Jansen", "0612345678", null, null, null, "C1", "club", null,
                0, 0, 0, 0, 1, 1, 3, null, 0),
        )
        db.userRepository.insert(Venue("club", "Centre", null, 1, 0, null, null, null))
        db.equipmentRepository.insert(
            Lesson("l1", null, "club", 1_000_000, 3600, "Kim", "a1", null, "Yoga", null, null, null,
                3, 20, 15, "Plenty", null, null, null, null, null, null, 1),
        )
        // The lesson starts at 1_000_000 and lasts 3600. It is returned for 0 and not for
        // 5_000_000, which proves the row is stored and readable before the cleaner runs.
        assertEquals(1, db.equipmentRepository.selectAllBooked(0).executeAsList().size)
        assertEquals(0, db.equipmentRepository.selectAllBooked(5_000_000).executeAsList().size)

        val cleaner = DatabaseCleaner(
            db.bookingRepository, db.equipmentRepository, db.paymentRepository, db.notificationRepository,
            db.settingsRepository, db.userRepository, db.lessonRepository,
        )
        // The cleaner is the only entry of the first list, and the second list is empty, so any
        // rows that disappear were removed by the cleaner.
        LogoutExecutor(listOf(cleaner), emptyList()).execute(LogoutInfo.Regular, false)

        // The counts come straight from the tables, so they do not rely on any repository query
        // that might filter rows.
        assertEquals(0L, count("user_profile"))
        assertEquals(0L, count("venue"))
        assertEquals(0L, count("lesson"))
    }
}
