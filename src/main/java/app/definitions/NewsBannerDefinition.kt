package app.definitions

import app.newsbanner.FirebaseFeatureConfigRepository
import app.newsbanner.NewsBannerRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition body of the news banner repository over the scope's FirebaseRemoteConfig. */
class NewsBannerDefinition(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = NewsBannerRepository(FirebaseFeatureConfigRepository(scope.get()))
}
