/*
 * Takes a possibly null message and launches, in the web view model's viewModelScope, a
 * ShowNotificationContinuation carrying that text. Failures are logged through a reference to
 * Logger2's e method.
 */
package app.intent.extras

import androidx.lifecycle.viewModelScope
import app.webview2.ErrorLogFunction
import app.webview2.ShowNotificationContinuation
import app.webview2.WebViewModel
import extensions.asyncOn
import kotlin.jvm.internal.p_2
import monitoring.Logger2

class ViewModelMessageHandler(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    p_2(arity, receiver, owner, name, signature, flags), Function1<String?, Unit> {

    override fun invoke(message: String?) {
        // The message is passed on unchanged, so a null message reaches the continuation as null.
        val text = message
        val viewModel = this.receiver as WebViewModel
        viewModel.viewModelScope.asyncOn(ErrorLogFunction(2,
            Logger2, Logger2::class.java,
            "e", "e(Ljava/lang/Throwable;[Lnl/sportcity/shared/domain/generic/monitoring/model/MonitoringTags;)V",
            4), ShowNotificationContinuation(viewModel, text, null))
    }
}
