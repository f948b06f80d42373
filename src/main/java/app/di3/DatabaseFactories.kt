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
            // NavigationState takes no dependencies and reads neither p1 nor p2.
            0 -> NavigationState()
            1 -> CheckInStatusUseCase(
                p1.a(null, CheckInRepository::class, null),
                p1.a(null, CheckInStore::class, null),
            )
            2 -> VenueCache(
                p1.a(null, ClubStore::class, null),
            )
            3 -> HistoryRepository(
                p1.a(null, ProgramRepository::class, null),
                p1.a(null, HistoryApi::class, null),
            )
            4 -> RewardsRepository(
                p1.a(null, RewardsApi::class, null),
            )
            5 -> ClubRepository(
                p1.a(null, ClubRemote::class, null),
                p1.a(null, ClubMapper::class, null),
            )
            else -> {
                // Loads the database class reference
                AppDatabase::class
                val schema = DatabaseSchema()
                val context: Context = p1.a(null, Context::class, null)
                // The spread of an empty array passes no p.a_2 values alongside the schema.
                val callback = `b_2$a`(schema, *emptyArray<p.a_2>())
                // The file is named "fff_database". noBackupDirectory(false) keeps it in the
                // regular database directory rather than the no-backup one.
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
