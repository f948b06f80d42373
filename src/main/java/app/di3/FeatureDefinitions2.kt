/*
 * Acts as a Koin definition lambda: Koin calls invoke with the resolving scope, and the id fixed
 * at construction picks which object is built. Each dependency is fetched from that scope by class
 * with no qualifier and cast to the type the constructor expects. Ids 0 to 5 call constructors,
 * and any other id instead returns the bookingRepository property read from the ClubServices found
 * in the scope.
 */
package app.di3

import android.content.Context
import app.club.model.ClubServices
import app.date.formatting.DateLabelFormatter
import app.timer.DurationFormatter
import app.favorite.AddFavoriteUseCase
import app.favorite.RemoveFavoriteUseCase
import favorites.FavoritesMutationsViewModel
import history2.HistoryStringProvider
import app.content.holder.ContentHolder
import app.content.holder.ErrorHolder
import lesson.LessonSorter
import app.domain.observe.FlagUpdater
import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension as OptionsExtension
import org.koin.core.parameter.ParametersHolder
import permission.PermissionRevoker
import app.domain.profile.BoolSource
import app.domain.profile.ProfileRepository
import org.koin.core.scope.Scope as Scope2
import explore.series.presentation.SeriesMapper
import app.performance.statistics.ChartAxisFactory
import app.performance.statistics.ChartAxisHolder

class FeatureDefinitions2(@JvmField val id: Int) : (Scope2, ParametersHolder) -> Any {

    override fun invoke(scope2: Scope2, parametersHolder: ParametersHolder): Any {
        // A missing definition makes scope2.get throw before any cast runs, and an object of the
        // wrong type makes the cast throw ClassCastException.
        return when (id) {
            0 -> PermissionRevoker(scope2.get(OptionsExtension::class) as OptionsExtension, scope2.get(Context::class) as Context)
            1 -> HistoryStringProvider(scope2.get(Context::class) as Context, scope2.get(DurationFormatter::class) as DurationFormatter, scope2.get(DateLabelFormatter::class) as DateLabelFormatter)
            2 -> LessonSorter()
            3 -> FlagUpdater(scope2.get(ProfileRepository::class) as ProfileRepository)
            // BoolSource can be satisfied by the binding ModuleInitializer adds, which files
            // ProfileFlagSource under the BoolSource interface.
            4 -> FavoritesMutationsViewModel(scope2.get(RemoveFavoriteUseCase::class) as RemoveFavoriteUseCase, scope2.get(AddFavoriteUseCase::class) as AddFavoriteUseCase, scope2.get(ContentHolder::class) as ContentHolder, scope2.get(ErrorHolder::class) as ErrorHolder, scope2.get(BoolSource::class) as BoolSource, scope2.get(SeriesMapper::class) as SeriesMapper)
            5 -> ChartAxisHolder(scope2.get(ChartAxisFactory::class) as ChartAxisFactory)
            else -> (scope2.get(ClubServices::class) as ClubServices).bookingRepository
        }
    }
}
