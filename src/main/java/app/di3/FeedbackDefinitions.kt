/*
 * Builds one of five dependencies for Koin from the index given at construction. Most branches
 * resolve their arguments from the Scope by type; only index 0 reads the ParametersHolder, so a
 * caller requesting FeedbackFormCloser must pass the fragment, while other callers pass nothing.
 */
package app.di3

import app.feedback.form.FeedbackFormCloser
import app.flow.FlowHolder
import app.holder4.PrimaryHolder
import app.invoice.store.InvoiceRepositoryImpl
import app.tracking.AccountDataSource
import app.ui.state2.EditStateHolder
import nl.syrirel.app.feedback.dynamic.FeedbackFormFragment
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import bravivel.filter.GetAvailableBraviVelFilters

/** Koin definition bodies; [index] selects which dependency is built. */
class FeedbackDefinitions(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(factory: Scope, params: ParametersHolder): Any {
        return when (index) {
            // getOrNull returns null when no FeedbackFormFragment was supplied, and the elvis
            // turns that into a DefinitionParameterException naming the missing type instead of
            // passing null on.
            0 -> FeedbackFormCloser(params.getOrNull<FeedbackFormFragment>(FeedbackFormFragment::class) ?: throw DefinitionParameterException("No value found for type '" + FeedbackFormFragment::class.java.name + '\''))
            1 -> PrimaryHolder(factory.get<AccountDataSource>())
            2 -> GetAvailableBraviVelFilters(factory.get(), factory.get(), factory.get())
            3 -> InvoiceRepositoryImpl(factory.get<FlowHolder>())
            // Any index other than 0 to 3 builds EditStateHolder.
            else -> EditStateHolder(factory.get())
        }
    }
}
