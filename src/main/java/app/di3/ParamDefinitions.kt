/*
 * Builds one of eight dependencies for Koin, selected by the index fixed at construction. Indices
 * 0 and 4 read a caller-supplied value from the ParametersHolder and throw
 * DefinitionParameterException when it is absent; the rest take arguments only from the Scope.
 * Index 6 needs nothing, and any index above 6 or below 0 returns the settingsRepository of the
 * resolved ClubServices rather than a new object.
 */
package app.di3

import android.content.Context
import androidx.fragment.app.Fragment
import app.client.EmptyHolder
import app.club.model.ClubServices
import app.domain.observe.UserVenueDependencies
import repository.FlagSource
import app.feedback.FeatureId
import app.newfeatures2.NewFeatureStorage
import app.newfeatures2.NewFeatureStorageHolder
import app.schedule3.LessonLabels
import app.theme3.FragmentHolder
import app.venue2.FavoriteVenuesDeps
import app.widget3.BookingTextFormatter
import app.workout.session.ExerciseDependencies
import feature.feedback.FeatureFeedbackViewModel
import format.FormatterUtils
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition bodies; [index] selects which dependency is built. */
class ParamDefinitions(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(factory: Scope, params: ParametersHolder): Any {
        return when (index) {
            // The Fragment must be passed in the parameters when FragmentHolder is requested;
            // otherwise getOrNull yields null and the elvis throws, naming the Fragment class in
            // the message.
            0 -> FragmentHolder(params.getOrNull<Fragment>(Fragment::class) ?: throw DefinitionParameterException("No value found for type '" + Fragment::class.java.name + '\''))
            1 -> BookingTextFormatter(factory.get<Context>(), factory.get<LessonLabels>())
            2 -> NewFeatureStorageHolder(factory.get<NewFeatureStorage>())
            // This FlagSource is the repository one, not the feedback.source type that FlagReader
            // takes, so the two lookups resolve separate bindings.
            3 -> FavoriteVenuesDeps(factory.get<FlagSource>(), factory.get<UserVenueDependencies>())
            // Arguments evaluate left to right, so the feature service is resolved before the
            // FeatureId parameter is checked. A missing service is therefore reported ahead of a
            // missing FeatureId.
            4 -> FeatureFeedbackViewModel(factory.get(), params.getOrNull<FeatureId>(FeatureId::class) ?: throw DefinitionParameterException("No value found for type '" + FeatureId::class.java.name + '\''))
            5 -> ExerciseDependencies(factory.get<FormatterUtils>())
            6 -> EmptyHolder()
            else -> factory.get<ClubServices>().settingsRepository
        }
    }
}
