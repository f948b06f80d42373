/*
 * Builds the Koin module that connects the local SQLite database to the rest of the app. A
 * singleton SqlDriver opens member.db with foreign keys switched on. A singleton AppDatabaseImpl
 * serves as ClubServices, and factories hand out its repositories. Nested definition classes build
 * the mappers, the persistent user, venue and lesson stores, and DatabaseCleaner, each pulling its
 * query groups and mappers from the resolving scope by type. PersistentLessonDataStore gets its
 * venues through the LocalVenueStore binding of PersistentVenueDataStore, and both
 * PersistentUserDataStore and DatabaseCleaner are also bound as LogoutHook.
 */
package app.di5

import androidx.sqlite.db.SupportSQLiteDatabase
import app.lesson.data.ActivityDetailQueries
import app.lesson.data.ActivityEquipmentQueries
import app.lesson.data.ActivityMachineQueries
import app.lesson.data.ChildAgeQueries
import app.lesson.data.LessonMapper
import app.lesson.data.LessonQueries
import app.lesson.data.PersistentLessonDataStore
import app.lesson.data.PopularLessonQueries
import app.lesson.data.UtilisationPredictionQueries
import app.profile2.ContractQueries
import app.profile2.PersistentUserDataStore
import app.profile2.ProfileMappers
import app.profile2.ProfileOptionQueries
import app.profile2.ProfileSectionQueries
import app.profile2.UserProfileQueries
import org.koin.core.scope.Scope as Scope2
import app.venue.specialist.PersistentVenueDataStore
import app.venue.specialist.VenueEntityMapper
import app.venue.specialist.SpecialistQueries
import app.venue.specialist.VenueQueries
import local.ProfileLocalSource
import kotlin.jvm.internal.Lambda
import local.database.DatabaseCleaner
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlSchema
import app.cash.sqldelight.async.coroutines.synchronous
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import app.club.model.ClubServices
import app.database.AppDatabaseImpl
import org.koin.android.ext.koin.androidContext
import app.logout.LogoutHook
import app.venue.remote.LocalVenueStore
import org.koin.dsl.bind
import org.koin.dsl.binds

/**
 * Has no state of its own; it only groups the definition classes and the module.
 */
class AppDatabaseHolder {


    /**
     * Koin definition in the form (scope, parameters) -> instance; registered as a factory, so
     * each resolution builds a new ProfileMappers.
     */
    class FactoryDefinition1(arity:Int) : Lambda<ProfileMappers>(arity),Function2<Scope2, org.koin.core.parameter.ParametersHolder, ProfileMappers> {
        override fun invoke(p1: Scope2, p2: org.koin.core.parameter.ParametersHolder): ProfileMappers {
            return ProfileMappers()
        }
    }


    /**
     * Returns VenueEntityMapper itself instead of constructing one, so every resolution yields
     * that same value.
     */
    class FactoryDefinition3(arity:Int) : Lambda<VenueEntityMapper>(arity),Function2<Scope2, org.koin.core.parameter.ParametersHolder, VenueEntityMapper> {
        override fun invoke(p1: Scope2, p2: org.koin.core.parameter.ParametersHolder): VenueEntityMapper {
            return VenueEntityMapper
        }
    }

    /**
     * Like FactoryDefinition3, hands out LessonMapper itself; internal, so it can only be named
     * inside this Kotlin module.
     */
    internal class FactoryDefinition4(arity:Int) : Lambda<LessonMapper>(arity),Function2<Scope2, org.koin.core.parameter.ParametersHolder, LessonMapper> {
        override fun invoke(p1: Scope2, p2: org.koin.core.parameter.ParametersHolder): LessonMapper {
            return LessonMapper
        }
    }

    /**
     * The mappers come from whatever is registered for ProfileMappers, such as
     * FactoryDefinition1.
     */
    class FactoryDefinition5(arity:Int) : Lambda<PersistentUserDataStore>(arity),Function2<Scope2, org.koin.core.parameter.ParametersHolder, PersistentUserDataStore> {
        /**
         * Resolves the four profile query groups and the mapper by type from the scope; it is
         * registered as a single, so this runs once per Koin context.
         */
        override fun invoke(p1: Scope2, p2: org.koin.core.parameter.ParametersHolder): PersistentUserDataStore {
            return PersistentUserDataStore(
                userProfileQueries = p1.get<UserProfileQueries>(),
                contractQueries = p1.get<ContractQueries>(),
                profileSectionQueries = p1.get<ProfileSectionQueries>(),
                profileOptionQueries = p1.get<ProfileOptionQueries>(),
                mapper = p1.get<ProfileMappers>()
            )
        }
    }

    /**
     * Also uses the VenueEntityMapper served by FactoryDefinition3, so that type must be
     * resolvable in the same scope.
     */
    class FactoryDefinition6(arity:Int) : Lambda<PersistentVenueDataStore>(arity),Function2<Scope2, org.koin.core.parameter.ParametersHolder, PersistentVenueDataStore> {
        /**
         * The seven arguments are resolved by the constructor's parameter types in order, and only
         * the sixth names its type; it is registered as a single bound to LocalVenueStore.
         */
        override fun invoke(p1: Scope2, p2: org.koin.core.parameter.ParametersHolder): PersistentVenueDataStore {
            return PersistentVenueDataStore(
                p1.get(), p1.get(), p1.get(), p1.get(), p1.get(),
                p1.get<VenueEntityMapper>(), p1.get()
            )
        }
    }

    /**
     * Resolves seven lesson query groups and LessonMapper; venues resolves to the
     * PersistentVenueDataStore singleton through its LocalVenueStore binding, so asking for the
     * lesson store creates the venue store first if it does not exist yet.
     */
    internal class FactoryDefinition7(arity:Int) : Lambda<PersistentLessonDataStore>(arity),Function2<Scope2, org.koin.core.parameter.ParametersHolder, PersistentLessonDataStore> {
        override fun invoke(p1: Scope2, p2: org.koin.core.parameter.ParametersHolder): PersistentLessonDataStore {
            return PersistentLessonDataStore(
                lessonQueries = p1.get<LessonQueries>(),
                activityDetailQueries = p1.get<ActivityDetailQueries>(),
                activityEquipmentQueries = p1.get<ActivityEquipmentQueries>(),
                activityMachineQueries = p1.get<ActivityMachineQueries>(),
                utilisationPredictionQueries = p1.get<UtilisationPredictionQueries>(),
                popularLessonQueries = p1.get<PopularLessonQueries>(),
                childAgeQueries = p1.get<ChildAgeQueries>(),
                mapper = p1.get<LessonMapper>(),
                venues = p1.get<app.venue.remote.LocalVenueStore>()
            )
        }
    }

    /**
     * Gathers six named query groups plus a seventh argument whose type is set by the
     * DatabaseCleaner constructor; if any type has no definition, Koin throws when this runs.
     */
    class FactoryDefinition8(arity:Int) : Lambda<DatabaseCleaner>(arity),Function2<Scope2, org.koin.core.parameter.ParametersHolder, DatabaseCleaner> {
        override fun invoke(p1: Scope2, p2: org.koin.core.parameter.ParametersHolder): DatabaseCleaner {
            return DatabaseCleaner(
                p1.get<ActivityDetailQueries>(),
                p1.get<LessonQueries>(),
                p1.get<ProfileSectionQueries>(),
                p1.get<UserProfileQueries>(),
                p1.get<SpecialistQueries>(),
                p1.get<VenueQueries>(),
                p1.get()
            )
        }
    }


    companion object {
        // A module that is not created at start, filled with the app's definitions.
        val module: org.koin.core.module.Module = org.koin.dsl.module {
            // One driver and one database for the app; the query groups come from the database.
            single<SqlDriver> {
                // The generated schema is wrapped as synchronous because AndroidSqliteDriver takes
                // a schema that returns QueryResult.Value.
                val schema = AppDatabaseImpl.Schema.synchronous()
                // Passes the same schema to the callback with an empty AfterVersion array, so
                // upgrades run only the schema's own migrate with no extra callbacks.
                AndroidSqliteDriver(schema, androidContext(), "member.db", callback = ForeignKeyCallback(schema, emptyArray()))
            }
            // AppDatabaseImpl is built on the SqlDriver single, so every repository below shares
            // that one connection.
            single<ClubServices> { AppDatabaseImpl(get()) }
            // Each factory reads a repository property off the ClubServices single at resolution
            // time, and the registered type is the type of that property.
            factory { get<ClubServices>().authRepository }
            factory { get<ClubServices>().profileRepository }
            factory { get<ClubServices>().userRepository }
            factory { get<ClubServices>().venueRepository }
            factory { get<ClubServices>().specialistRepository }
            factory { get<ClubServices>().contractRepository }
            factory { get<ClubServices>().lessonRepository }
            factory { get<ClubServices>().checkInRepository }
            factory { get<ClubServices>().bookingRepository }
            factory { get<ClubServices>().scheduleRepository }
            factory { get<ClubServices>().membershipRepository }
            factory { get<ClubServices>().paymentRepository }
            factory { get<ClubServices>().notificationRepository }
            factory { get<ClubServices>().settingsRepository }
            factory { get<ClubServices>().trackingRepository }
            factory { get<ClubServices>().activityRepository }
            factory { get<ClubServices>().equipmentRepository }
            // The mappers are factories; the stores and the cleaner below are singles, built on
            // first request.
            factory(definition = FactoryDefinition1(2))
            factory(definition = FactoryDefinition3(2))
            factory(definition = FactoryDefinition4(2))
            // The same instance also answers requests for ProfileLocalSource and LogoutHook.
            single(definition = FactoryDefinition5(2)) binds arrayOf(ProfileLocalSource::class, LogoutHook::class)
            single(definition = FactoryDefinition6(2)) bind LocalVenueStore::class
            single(definition = FactoryDefinition7(2))
            // This is the second definition bound to LogoutHook, next to the user store above, so
            // two different instances answer for that type.
            single(definition = FactoryDefinition8(2)) bind LogoutHook::class
        }
    }



    /**
     * Creation and upgrade stay with AndroidSqliteDriver.Callback, which gets the schema and the
     * migrations spread into its vararg; this class only adds onOpen.
     */
    class ForeignKeyCallback(version: SqlSchema<QueryResult.Value<Unit>>, migrations: Array<AfterVersion>): AndroidSqliteDriver.Callback(version, *migrations) {
        // Enables foreign key constraints every time the database is opened.
        override fun onOpen(db: SupportSQLiteDatabase) {
            // SQLite leaves foreign key enforcement off on each connection by default, so without
            // this the constraints the schema declares would not be checked.
            db.execSQL("PRAGMA foreign_keys = ON;")
        }
    }
}
