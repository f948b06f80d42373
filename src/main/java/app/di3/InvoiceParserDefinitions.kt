package app.di3

import invoice.InvoiceStatusParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition body of the invoice status parser. */
class InvoiceParserDefinitions(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = InvoiceStatusParser()
}
