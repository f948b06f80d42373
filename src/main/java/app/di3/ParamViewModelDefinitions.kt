package app.di3

import app.club.model.ClubServices
import app.error.ErrorHandler
import app.feedback3.FeedbackFormArgs
import app.invoice.ui3.InvoiceTextProvider
import app.newfeatures2.GetNewFeatureForVersion
import app.newfeatures2.GetNewFeatures
import app.venue2.UserVenueDeps
import app.venue2.UserVenueHolder
import app.wiring.AdapterHolder
import feedback.form.FeedbackFormViewModel
import invoice.InvoiceStatusParser
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition bodies; [index] selects which dependency is built. */
class ParamViewModelDefinitions(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(factory: Scope, params: ParametersHolder): Any {
        return when (index) {
            0 -> InvoiceTextProvider()
            1 -> GetNewFeatureForVersion(factory.get<GetNewFeatures>())
            2 -> UserVenueHolder(factory.get<UserVenueDeps>())
            // FeedbackFormArgs must be passed when this view model is requested. AdapterHolder and
            // ErrorHandler are resolved from the scope first, then a missing argument raises
            // DefinitionParameterException.
            3 -> FeedbackFormViewModel(factory.get<AdapterHolder>(), factory.get<ErrorHandler>(), params.getOrNull<FeedbackFormArgs>(FeedbackFormArgs::class) ?: throw DefinitionParameterException("No value found for type '" + FeedbackFormArgs::class.java.name + '\''))
            // Indices other than 0 to 4 return ClubServices.venueRepository.
            4 -> InvoiceStatusParser()
            else -> factory.get<ClubServices>().venueRepository
        }
    }
}
