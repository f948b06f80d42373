/*
 * Builds one of seven dependencies for Koin, picked by the index passed at construction.
 * Constructor arguments come from the Scope by type, and the untyped get calls infer that type
 * from each constructor parameter. Only index 3 also needs a caller-supplied FeatureId. The last
 * branch constructs nothing and returns the contractRepository held by the resolved ClubServices.
 */
package app.di3

import android.content.Context
import app.client.RemoteErrorHandler
import app.club.model.ClubServices
import app.explore.feedback.FeedbackFormViewModel
import app.feedback.FeatureId
import app.newfeatures2.NewFeatureStorage
import app.newfeatures2.VersionStorageHolder
import app.onboarding.OnboardingViewModel
import app.venue2.SpecialistsHolder
import app.widget3.BookingWidgetChecker
import booking.validation.BookingValidator
import booking.validation.SourceHolder
import booking.validation.ValidatedSource
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition bodies; [index] selects which dependency is built. */
class MixedDefinitions(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(factory: Scope, params: ParametersHolder): Any {
        return when (index) {
            0 -> BookingWidgetChecker(factory.get<Context>())
            1 -> VersionStorageHolder(factory.get<NewFeatureStorage>())
            2 -> SpecialistsHolder(factory.get())
            // The three scope lookups run before the FeatureId check, so an absent binding fails
            // first; with all bindings present, a request without a FeatureId ends in
            // DefinitionParameterException.
            3 -> FeedbackFormViewModel(factory.get<BookingValidator>(), factory.get<ValidatedSource>(), factory.get<SourceHolder>(), params.getOrNull<FeatureId>(FeatureId::class) ?: throw DefinitionParameterException("No value found for type '" + FeatureId::class.java.name + '\''))
            4 -> OnboardingViewModel(factory.get(), factory.get())
            5 -> RemoteErrorHandler(factory.get(), factory.get(), factory.get(), factory.get(), factory.get())
            else -> factory.get<ClubServices>().contractRepository
        }
    }
}
