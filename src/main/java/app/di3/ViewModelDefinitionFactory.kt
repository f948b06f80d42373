package app.di3

import android.content.Context
import app.client.ClientInfo
import app.club.model.ClubServices
import app.date.formatting.DateLabelFormatter
import app.performance.history.HistoryViewModel
import app.schedule.mapper2.LessonListMapper
import app.title.TitleProvider
import app.ui.form.AddFriendStrings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition bodies, the one to run picked by [kind]. */
class ViewModelDefinitionFactory(val kind: Int) :
    Function2<Scope, ParametersHolder, Any> {

    /**
     * Kinds 0, 1 and 4 to 6 map exactly; all other values return the club database's userRepository, so a
     * mistyped kind goes unnoticed until cast.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): Any = when (kind) {
        0 -> AddFriendStrings()
        1 -> {
            // Context comes from the scope, not from the parameters.
            val context = scope.get<Context>()
            TitleProvider(context)
        }
        // Dependencies resolve in argument order; the first one missing stops the build before the
        // view model exists.
        4 -> HistoryViewModel(
            scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
        )
        5 -> LessonListMapper(scope.get(), scope.get<DateLabelFormatter>())
        6 -> ClientInfo()
        else -> {
            val clubServices = scope.get<ClubServices>()
            clubServices.userRepository
        }
    }
}
