/*
 * Android's ViewModelProvider factory that obtains view models from a Koin scope rather than
 * constructing them, pairing each creation's extras with the supplied owner provider.
 */
package app.viewmodel2

import app.callbacks.NullaryFunction
import app.parameters.ParametersHolder
import app.property2.KClassRef
import org.koin.core.scope.Scope as Scope2
import auth.token.TokenValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelFactory(
    private val viewModelClass: KClassRef<out ViewModel>,
    private val scope: Scope2,
    private val parameters: TokenValue,
    private val ownerProvider: NullaryFunction<ParametersHolder>,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val storeOwner = StoreOwner(ownerProvider, extras)
        // The requested modelClass is ignored and the stored viewModelClass decides what is
        // fetched, hence the unchecked cast to T.
        @Suppress("UNCHECKED_CAST")
        return scope.get({ storeOwner }, viewModelClass, parameters) as T
    }
}
