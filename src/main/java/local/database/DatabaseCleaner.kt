package local.database

import app.lesson.data.LessonTableQueries
import app.lesson.data.WorkoutTableQueries
import app.profile2.ProfileSectionTableQueries
import app.profile2.UserTableQueries
import app.venue.specialist.SessionTableQueries
import app.venue.specialist.SpecialistTableQueries
import app.venue.specialist.VenueTableQueries
import com.google.firebase.perf.FirebasePerformance
import app.logout.LogoutHook
import m.g
import transaction.nestAllTransactions

class DatabaseCleaner(
    private val workoutTable: WorkoutTableQueries,
    private val trainingTable: LessonTableQueries,
    private val userTable: ProfileSectionTableQueries,
    private val lessonTable: UserTableQueries,
    private val bookingTable: SpecialistTableQueries,
    private val favouriteTable: VenueTableQueries,
    private val sessionTable: SessionTableQueries
) : LogoutHook {

    /**
     * Runs as a logout hook and empties seven tables, with every deleteAll inside the block that
     * nestAllTransactions runs over them.
     */
    override suspend fun clear() {
        val trace = FirebasePerformance.startTrace("clear_database")
        try {
            // Every table cleared below is also listed here, so a table added to the block should
            // be added to this array too.
            val tables = arrayOf<g>(
                workoutTable,
                trainingTable,
                userTable,
                lessonTable,
                bookingTable,
                favouriteTable,
                sessionTable
            )
            nestAllTransactions(*tables) {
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
