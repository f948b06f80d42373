package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.scope.Scope as Scope2
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.parameter.ParametersHolder
import auth.token.TokenValue
import kotlin.reflect.KClass

/**
 * Factory function for creating a scoped ViewModel with an owner and an optional string key.
 * Without a key, one is built from the token value and the class's canonical name.
 */
internal fun createViewModel(
    viewModelClass: KClass<out ViewModel>,
    viewModelStore: ViewModelStore,
    key: String?,
    extras: CreationExtras,
    token: TokenValue?,
    scope: Scope2,
    ownerProvider: () -> ParametersHolder
): ViewModel {
    val modelClass = viewModelClass.java
    val factory = KoinViewModelFactory(viewModelClass, scope, token, ownerProvider)
    val provider = ViewModelProvider(viewModelStore, factory, extras)
    val canonicalName = modelClass.canonicalName
    // An explicit key always wins. Otherwise, token "abc" and class a.B give "abc_a.B"; with no
    // canonical name, just "abc"; with no token, null.
    val finalKey: String? = key ?: (token?.let { it.value + (canonicalName?.let { n -> "_$n" } ?: "") })
    // With a null key, the provider uses its default class-based key, so one instance per class is
    // kept in this store.
    return if (finalKey != null) {
        provider.get(finalKey, modelClass)
    } else {
        provider.get(modelClass)
    }
}
