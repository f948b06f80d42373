/*
 * Koin definition that builds a LocaleRepository over the supported locales, with English as the
 * default locale.
 */
package app.di3

import app.locale.LocaleConstants
import app.locale.data.LocaleRepository
import app.locale.di.LocaleModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ContextDefinition(val moduleInstance: LocaleModule) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): LocaleRepository {
        return LocaleRepository(
            localeList = LocaleConstants.supportedLocales,
            defaultLocale = LocaleConstants.englishLocale,
            context = scope.get()
        )
    }
}
