package app.di3

import android.content.Context
import app.client.ClientInfo
import app.club.model.ClubServices
import app.date.formatting.DateLabelFormatter
import app.feedback.wrap.FeedbackWrapper
import app.feedback.wrap.FeedbackWrapperAlt
import app.performance.history.HistoryViewModel
import app.performance.history.LessonTypeMapper
import app.favorite.AddFavoriteUseCase
import app.favorite.RemoveFavoriteUseCase
import app.favorite.FavoriteQueryHolder
import app.schedule.mapper2.LessonListMapper
import app.title.TitleProvider
import app.ui.form.AddFriendStrings
import validation.NamePattern
import alternatives.LessonUiMapper
import app.ordering.OrderingPolicy
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition bodies, the one to run picked by [kind]. */
class ViewModelDefinitionFactory(val kind: Int) :
    Function2<Scope, ParametersHolder, Any> {

    /**
     * Kinds 0 to 6 map exactly; all other values return getUserRepository()'s result, so a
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
        2 -> OrderingPolicy()
        3 -> NamePattern()
        // Dependencies resolve in argument order; the first one missing stops the build before the
        // view model exists.
        4 -> HistoryViewModel(
            feedbackWrapper = scope.get<FeedbackWrapper>(),
            favoriteQueryHolder = scope.get<FavoriteQueryHolder>(),
            favoriteOperations = scope.get<FeedbackWrapperAlt>(),
            removeFavoriteUseCase = scope.get<RemoveFavoriteUseCase>(),
            addFavoriteUseCase = scope.get<AddFavoriteUseCase>(),
            categoryMapper = scope.get<LessonTypeMapper>(),
        )
        5 -> {
            val alternativesUiMapper = scope.get<LessonUiMapper>()
            val dateLabelFormatter = scope.get<DateLabelFormatter>()
            LessonListMapper(
                dataMapper = alternativesUiMapper,
                dateTimeMapper = dateLabelFormatter,
            )
        }
        6 -> ClientInfo()
        else -> {
            val clubServices = scope.get<ClubServices>()
            clubServices.getUserRepository()
        }
    }
}
