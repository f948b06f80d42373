/*
 * A two-argument function object whose constructor kind picks one branch. Branches 1 to 6 and the
 * else branch resolve dependencies from a Koin Scope passed as the first argument. Branch 4 also
 * reads its arguments from the ParametersHolder passed second. Branch 7 ignores its two sizes and
 * returns a tween. Any kind outside 0 to 7 falls to the else branch.
 */
package app.classes.details

import android.content.Context
import androidx.compose.ui.unit.IntSize
import app.date.formatting.DateLabelFormatter
import app.awards3.AwardsStringProvider
import filter.CategoryCatalogHolder
import filter.WorkoutCatalogHolder
import app.categories.CategoryDependencies
import app.explore.model.MainCategoryOverviewArgs
import explore.maincategory.MainCategoryOverviewViewModel
import explore.maincategory.SummaryBuilder
import childage.ChildAge
import app.club.model.ClubServices
import app.favorite.AddFavoriteUseCase
import app.favorite.RemoveFavoriteUseCase
import lesson.LessonCoordinator
import lesson.LessonRemote
import lesson.LessonSorter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.domain.series.SeriesPlanHolder
import app.domain.profile.SuspendActionImpl
import app.theme2.MotionTokens
import training.source.TrainingRepository
import app.transport.Transport
import app.performance.statistics.WorkoutHolder

internal class FriendCards(private val kind: Int) : (Any?, Any?) -> Any? {

    override fun invoke(o: Any?, o1: Any?): Any? {
        return when (kind) {
            // Only casts both arguments, so a wrong type throws ClassCastException, and then
            // yields Unit.
            0   -> {
                o as Int
                o1 as ChildAge.OptionItem<*>
                Unit
            }
            1   -> AwardsStringProvider((o as Scope).get<Context>())
            // Reuses the same scope for the second dependency through the smart cast from the
            // first line.
            2   -> LessonCoordinator(
                scheduleRemote = (o as Scope).get<LessonRemote>(),
                classSorter = o.get<LessonSorter>()
            )
            3   -> SeriesPlanHolder((o as Scope).get<TrainingRepository>())
            // All dependencies come from the scope. The arguments come from the parameters, so the
            // caller must pass a MainCategoryOverviewArgs there.
            4   -> MainCategoryOverviewViewModel(
                categoryDependencies = (o as Scope).get<CategoryDependencies>(),
                removeFavoriteUseCase = o.get<RemoveFavoriteUseCase>(),
                addFavoriteUseCase = o.get<AddFavoriteUseCase>(),
                categoryHolder = o.get<CategoryCatalogHolder>(),
                workoutHolder = o.get<WorkoutCatalogHolder>(),
                subCategoryHolder = o.get<SummaryBuilder>(),
                args = (o1 as ParametersHolder).get<MainCategoryOverviewArgs>()
            )
            5   -> WorkoutHolder((o as Scope).get<DateLabelFormatter>())
            6   -> SuspendActionImpl((o as Scope).get<Transport>())
            // The result is the same default-duration tween whatever the two sizes are.
            7   -> {
                o as IntSize
                o1 as IntSize
                MotionTokens.createTween(MotionTokens.defaultDuration)
            }
            else -> (o as Scope).get<ClubServices>().provide()
        }
    }

}
