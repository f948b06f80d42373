/*
 * Supplies Koin with object builders. Each instance carries a kind number, and invoking it with a
 * scope and the caller's parameters returns the object for that kind. Kinds 0 to 6 are matched
 * exactly, and every other value falls through to the club equipment repository. Most inputs come
 * from the scope through get. Activity and ExploreSeriesDetailsArgs must instead be passed as
 * parameters at resolution time.
 */
package app.di3

import android.app.Activity
import android.content.Context
import app.activity2.ActivityHolder
import app.club.model.ClubServices
import app.content.holder.ActionHolder
import app.content.holder.ErrorHolder
import app.content.holder.EventHolder
import kotlinx.datetime.Clock as Clock2
import app.date.formatting.DateLabelFormatter
import app.domain.series.SeriesCacheHolder
import app.navigation3.ContextNavigator
import app.schedule.mapper.ScheduleDependencies
import app.schedule3.LessonLabels
import auth.WebCookieClearer
import app.explore3.ExploreSeriesDetailsArgs
import explore.series.details.ExploreSeriesDetailsViewModel
import explore.series.details.LabelHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import session2.SessionConfigSource
import session2.SessionHolder
import filter.SortingOrderHolder

/** Koin definition bodies, the one to run picked by [kind]. */
class ActivityContextDefinition(val kind: Int) :
    Function2<Scope, ParametersHolder, Any> {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): Any = when (kind) {
        0 -> {
            // Kind 0 needs the Activity passed as a parameter when it is resolved. Without it, a
            // DefinitionParameterException is thrown, with its message built by appendClassName
            // from the Activity class.
            val activity = parametersHolder.getOrNull<Activity>(Activity::class)
                ?: throw org.koin.core.error.DefinitionParameterException(
                    appendClassName(Activity::class.java, StringBuilder("No value found for type '"), '\''),
                )
            ActivityHolder(activity)
        }
        1 -> {
            // Koin's get throws if no Context is reachable from this scope, so the build aborts
            // rather than returning null.
            val context = scope.get<Context>()
            ContextNavigator(context)
        }
        2 -> {
            val provider = scope.get<SessionConfigSource>()
            SessionHolder(provider)
        }
        3 -> SortingOrderHolder()
        4 -> {
            val seriesCache = scope.get<SeriesCacheHolder>()
            val errorHolder = scope.get<ErrorHolder>()
            val progressAction = scope.get<ActionHolder>()
            val eventAction = scope.get<EventHolder>()
            val repository = scope.get<LabelHolder>()
            // Unlike the five holders above, the arguments come from the call's parameters, not
            // the scope. They are read after the scope lookups, so a missing scope definition
            // fails first.
            val args = parametersHolder.getOrNull<ExploreSeriesDetailsArgs>(ExploreSeriesDetailsArgs::class)
                ?: throw org.koin.core.error.DefinitionParameterException(
                    appendClassName(
                        ExploreSeriesDetailsArgs::class.java,
                        StringBuilder("No value found for type '"),
                        '\'',
                    ),
                )
            ExploreSeriesDetailsViewModel(
                seriesCache = seriesCache,
                errorHolder = errorHolder,
                progressAction = progressAction,
                eventAction = eventAction,
                labelProvider = repository,
                args = args,
            )
        }
        5 -> {
            val lessonLabels = scope.get<LessonLabels>()
            val dateLabelFormatter = scope.get<DateLabelFormatter>()
            val clock2 = scope.get<Clock2>()
            ScheduleDependencies(
                lessonLabels = lessonLabels,
                dateLabelFormatter = dateLabelFormatter,
                clock2 = clock2,
            )
        }
        6 -> WebCookieClearer()
        else -> {
            // Any kind outside 0 to 6, for example 7 or -1, lands here and returns the equipment
            // repository from ClubServices instead of failing.
            val clubServices = scope.get<ClubServices>()
            clubServices.getEquipmentRepository()
        }
    }
}
