/*
 * Launches work in the web view model's viewModelScope that runs an UpdateProfileContinuation for
 * that model. Failures are reported through a reference to Logger2's e method, which takes a
 * throwable and monitoring tags.
 */
package app.intent.extras

import androidx.lifecycle.viewModelScope
import app.webview2.LogErrorFunction
import app.webview2.UpdateProfileContinuation
import app.webview2.WebViewModel
import extensions.asyncOn
import kotlin.jvm.internal.p_2
import monitoring.Logger2

class ViewModelErrorHandler(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    p_2(arity, receiver, owner, name, signature, flags), Function0<Unit> {
    override fun invoke() {
        val viewModel = this.receiver as WebViewModel
        val viewModelScope = viewModel.viewModelScope
        val onError = LogErrorFunction(2,
            Logger2, Logger2::class.java,
            "e", "e(Ljava/lang/Throwable;[Lnl/sportcity/shared/domain/generic/monitoring/model/MonitoringTags;)V",
            4)
        val block = UpdateProfileContinuation(viewModel, null)
        // Because the work runs in viewModelScope, it is cancelled when the view model is cleared.
        viewModelScope.asyncOn(onError, block)
    }
}
