/*
 * Maps the kind field to a Koin definition: kinds 0 to 5 build a state holder, use cases and
 * repositories from scope lookups, and any other kind assembles the app's SQLite open helper. That
 * branch creates a DatabaseSchema and wraps it in a callback with no extra entries. It then
 * configures the framework helper with the file name fff_database before handing it to q.d_2.
 */
package app.di3

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import checkin.CheckInRepository
import checkin.CheckInStatusUseCase
import checkin.CheckInStore
import club.ClubMapper
import club.ClubRemote
import club.ClubRepository
import club.ClubStore
import data.AppDatabase
import history.HistoryApi
import history.HistoryRepository
import navigation.NavigationState
import programs.ProgramRepository
import rewards.RewardsApi
import rewards.RewardsRepository
import schema.DatabaseSchema
import tg.`b_2$a`
import venue.VenueCache

class DatabaseFactories(
    @JvmField val kind: Int,
) : A7.p_2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): Any {
        return when (kind) {
            // NavigationState takes no dependencies, so each call yields a fresh instance with
            // nothing resolved from p1.
            0 -> NavigationState()
            1 -> CheckInStatusUseCase(
                p1.get(CheckInRepository::class),
                p1.get(CheckInStore::class),
            )
            2 -> VenueCache(
                p1.get(ClubStore::class),
            )
            3 -> HistoryRepository(
                p1.get(ProgramRepository::class),
                p1.get(HistoryApi::class),
            )
            4 -> RewardsRepository(
                p1.get(RewardsApi::class),
            )
            5 -> ClubRepository(
                p1.get(ClubRemote::class),
                p1.get(ClubMapper::class),
            )
            else -> {
                // Loads the database class reference
                AppDatabase::class
                val schema = DatabaseSchema()
                val context: Context = p1.get(Context::class)
                // The spread passes an empty vararg, so the callback is built from the schema
                // alone.
                val callback = `b_2$a`(schema, *emptyArray<p.a_2>())
                // noBackupDirectory(false) keeps the database file in the regular databases
                // directory rather than the no-backup one.
                val helper = FrameworkSQLiteOpenHelperFactory()
                    .create(
                        SupportSQLiteOpenHelper.Configuration.builder(context).callback(callback)
                            .name("fff_database").noBackupDirectory(false).build(),
                    )
                q.d_2(helper, null, 20, null)
            }
        }
    }
}
