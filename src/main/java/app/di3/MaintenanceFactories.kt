/*
 * Picks one of seven Koin definitions by kind, resolving constructor arguments from the scope p1.
 * Kinds 0 and 3 also read the call's parameters p2: kind 0 must find an AppMaintenanceActivity
 * there or throws DefinitionParameterException, while kind 3 accepts a missing argument. Any kind
 * above 5 or below 0 builds a DatabaseHolder around whatever the scope provides for p.d_2.
 */
package app.di3

import club.ClubApiSource
import club.ClubStore
import clubapi.ClubApi
import data.AppDatabase
import jaldania.JaldaNiaRepository
import jaldania.details.DetailsItemFactory
import jaldania.details.JaldaNiaDetailsViewModel
import app.maintenance.MaintenanceNavigator
import nl.syrirel.app.maintenance.AppMaintenanceActivity
import org.koin.core.error.DefinitionParameterException
import persistence.DatabaseHolder
import preferences.PreferencesRepository
import profile.ObserveProfileUseCase
import profile.UpdateProfileUseCase
import rating.RatingMapper
import rating.RatingRepository
import rating.RatingStore
import storage.PreferenceStorage
import kotlinx.datetime.Clock as Clock2
import app.api.VenueApi
import venue.VenueRepository
import workout.detail.JaldaNiaDetailsArgs

class MaintenanceFactories(
    @JvmField val kind: Int,
) : A7.p_2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): Any {
        return when (kind) {
            0 -> {
                // Same guard as the Activity parameter in ActivityFactories: a null cast result
                // ends in the exception, so MaintenanceNavigator always receives an activity.
                val activity = p2.b(AppMaintenanceActivity::class) as AppMaintenanceActivity?
                    ?: throw DefinitionParameterException(
                        appendClassName(
                            AppMaintenanceActivity::class.java,
                            StringBuilder("No value found for type '"),
                            '\'',
                        ),
                    )
                MaintenanceNavigator(activity)
            }
            1 -> PreferencesRepository(
                p1.get(PreferenceStorage::class),
            )
            2 -> {
                // Lookups run as API, store, clock, but the constructor takes the store first; the
                // named locals keep the two orders apart.
                val venueApi: VenueApi = p1.get(VenueApi::class)
                val clubStore: ClubStore = p1.get(ClubStore::class)
                // Clock2 is the kotlinx.datetime Clock under an alias, so the scope must hold a
                // definition for that type, not for java.time's Clock.
                val clock: Clock2 = p1.get(Clock2::class)
                VenueRepository(clubStore, venueApi, clock)
            }
            // Unlike the activity parameters elsewhere, a missing JaldaNiaDetailsArgs is not an
            // error. The cast yields null, and that null goes to the view model.
            3 -> JaldaNiaDetailsViewModel(
                p1.get(JaldaNiaRepository::class),
                p1.get(UpdateProfileUseCase::class),
                p1.get(ObserveProfileUseCase::class),
                p1.get(DetailsItemFactory::class),
                p2.b(JaldaNiaDetailsArgs::class) as JaldaNiaDetailsArgs?,
            )
            4 -> RatingRepository(
                p1.get(RatingStore::class),
                p1.get(RatingMapper::class),
            )
            5 -> ClubApiSource(
                p1.get(ClubApi::class),
            )
            else -> {
                // Requires a p.d_2 definition in the scope; without one the lookup throws before
                // DatabaseHolder is built.
                val driver: p.d_2 = p1.get(p.d_2::class)
                // Loads the database class reference
                AppDatabase::class
                DatabaseHolder(driver)
            }
        }
    }
}
