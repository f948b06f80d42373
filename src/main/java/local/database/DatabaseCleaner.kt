package local.database

import app.lesson.data.ActivityDetailQueries
import app.lesson.data.LessonQueries
import app.logout.LogoutHook
import app.profile2.ProfileSectionQueries
import app.profile2.UserProfileQueries
import app.venue.specialist.SpecialistQueries
import app.venue.specialist.VenueDetailQueries
import app.venue.specialist.VenueQueries
import com.google.firebase.perf.FirebasePerformance

class DatabaseCleaner(
    private val workoutTable: ActivityDetailQueries,
    private val trainingTable: LessonQueries,
    private val userTable: ProfileSectionQueries,
    private val lessonTable: UserProfileQueries,
    private val bookingTable: SpecialistQueries,
    private val favouriteTable: VenueQueries,
    private val sessionTable: VenueDetailQueries
) : LogoutHook {

    /**
     * Runs as a logout hook and empties seven tables in one transaction; the query groups share
     * the database's driver, so a transaction opened on one holds the deletes of all.
     */
    override suspend fun clear() {
        val trace = FirebasePerformance.startTrace("clear_database")
        try {
            workoutTable.transaction {
                workoutTable.deleteAll()
                trainingTable.deleteAll()
                userTable.deleteAll()
                lessonTable.deleteAll()
                bookingTable.deleteAll()
                favouriteTable.deleteAll()
                sessionTable.deleteAll()
            }
        } finally {
            // This is in finally so the trace ends even when a delete throws; the exception still
            // propagates.
            trace.stop()
        }
    }
}
