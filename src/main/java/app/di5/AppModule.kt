/*
 * Declares the Koin module that builds the app's query objects, mappers, persistent data stores
 * and session and booking helpers. Entries made with factory produce a fresh instance on every
 * request, while single entries are created once, on first request, and shared after that. Each
 * get() is resolved only when its object is built, by the type of the constructor parameter it
 * fills. As a result the order of entries here does not matter, but a type with no definition in
 * any loaded module fails at that moment.
 */
package app.di5

import app.club.model.ClubServices
import app.filters.FilterGrouper
import app.lesson.data.ActivityDetailQueries
import app.lesson.data.ActivityEquipmentQueries
import app.lesson.data.ActivityMachineQueries
import app.lesson.data.ChildAgeQueries
import app.lesson.data.LessonMapper
import app.lesson.data.LessonQueries
import app.lesson.data.PersistentLessonDataStore
import app.lesson.data.PopularLessonQueries
import app.lesson.data.UtilisationPredictionQueries
import app.lesson5.EntryStore
import app.profile2.ContractQueries
import app.profile2.PersistentUserDataStore
import app.profile2.ProfileMappers
import app.profile2.ProfileOptionQueries
import app.profile2.ProfileSectionQueries
import app.profile2.UserProfileQueries
import app.settings.AppSessionState
import app.settings.BookingContextHolder
import app.settings.CalendarSyncRepository
import app.venue.remote.LocalVenueStore
import app.venue.specialist.PersistentVenueDataStore
import app.venue.specialist.SpecialistBookingQueries
import app.venue.specialist.SpecialistComponents
import app.venue.specialist.SpecialistLocationQueries
import app.venue.specialist.SpecialistQueries
import app.venue.specialist.SpecialistSearchQueries
import app.venue.specialist.SpecialistTabItem
import app.venue.specialist.SpecialistTagQueries
import app.venue.specialist.VenueEntityMapper
import app.venue.specialist.VenueQueries
import booking.LessonBookingHandler
import local.database.DatabaseCleaner
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import providers.ProviderRepository
import session.SessionCleaner
import storage.DatabaseProvider

val appModule: Module = module {

    // Every caller asking for SpecialistQueries gets a new object, and its db and provider are
    // looked up again each time.
    factory { SpecialistQueries(db = get(), provider = get()) }

    factory { ProfileMappers() }

    factory { UserProfileQueries(db = get()) }

    factory { ProfileSectionQueries(db = get(), mapper = get()) }

    factory { ProfileOptionQueries(db = get(), mappers = get()) }

    factory { ActivityDetailQueries(db = get(), mappers = get()) }

    factory { ActivityEquipmentQueries(db = get(), mappers = get(), equipmentQueries = get()) }

    factory { ActivityMachineQueries(db = get(), mappers = get()) }

    factory { ChildAgeQueries(db = get(), mapper = get()) }

    factory { LessonQueries(db = get()) }

    factory { PopularLessonQueries(db = get(), lessonMapper = get()) }

    factory { UtilisationPredictionQueries(db = get()) }

    factory { SpecialistTagQueries(db = get(), lessonMapper = get()) }

    factory { VenueEntityMapper() }

    factory { SpecialistLocationQueries(db = get(), venueQueries = get()) }

    factory { SpecialistSearchQueries(db = get(), tagQueries = get()) }

    factory { SpecialistBookingQueries(db = get(), locationQueries = get()) }

    // Because ClubServices is single, every consumer shares one instance built from the first
    // resolution of app and scope.
    single { ClubServices(app = get(), scope = get()) }

    // bind makes this same DatabaseProvider instance the answer to requests for ProviderRepository
    // too, so both types always resolve to one object.
    single<DatabaseProvider> {
        DatabaseProvider(
            sqlDriverProvider = get(),
            databaseMetadataFactory = get(),
        )
    } bind ProviderRepository::class

    // This follows the same pattern: one PersistentUserDataStore serves both direct requests and
    // requests for SessionCleaner.
    single<PersistentUserDataStore> {
        PersistentUserDataStore(
            db = get(),
            robots = get(),
            provider = get(),
        )
    } bind SessionCleaner::class

    // One PersistentLessonDataStore also answers requests for EntryStore.
    single<PersistentLessonDataStore> {
        PersistentLessonDataStore(
            db = get(),
            mapper = get(),
            robots = get(),
            provider = get(),
        )
    } bind EntryStore::class

    // One PersistentVenueDataStore also answers requests for LocalVenueStore.
    single<PersistentVenueDataStore> {
        PersistentVenueDataStore(
            db = get(),
            mapper = get(),
            provider = get(),
        )
    } bind LocalVenueStore::class

    // DatabaseCleaner is single but is registered only under its own type.
    single {
        DatabaseCleaner(
            db = get(),
        )
    }

    factory {
        LessonMapper(
            preferenceProvider = get(),
        )
    }

    factory { VenueQueries(db = get()) }

    factory { ContractQueries(db = get()) }

    factory { SpecialistTabItem(db = get(), searchQueries = get()) }

    factory { SpecialistComponents(prefs = get(), speech = get()) }

    factory { CalendarSyncRepository(context = get(), flags = get()) }

    factory { AppSessionState(repository = get()) }

    factory { BookingContextHolder(repository = get()) }

    // The five positional get() calls are matched to the constructor's parameters in order, each
    // resolved by that parameter's type.
    factory { LessonBookingHandler(get(), get(), get(), get(), get()) }

    factory { FilterGrouper() }
}
