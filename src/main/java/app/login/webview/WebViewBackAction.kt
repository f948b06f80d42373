/*
 * Holds three untyped captures and a kind selector. On each call it casts the captures to the
 * types that kind expects, runs one of two actions and always returns Unit.
 */
package app.login.webview

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import app.message.FiamCardPulseAnimation
import emaillogin.EmailLoginViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import login.LoginWebView

class WebViewBackAction(
    val firstCapture: Any,
    val secondCapture: Any,
    val kind: Int,
    val thirdCapture: Any,
) : () -> Any {
    override fun invoke(): Any {
        // Kind 0 steps back through the web view's history while it can, and otherwise closes
        // through the view model. Any other kind launches FiamCardPulseAnimation in the given
        // scope.
        when (kind) {
            0 -> {
                // The captures must match the chosen kind, or these unchecked casts throw when the
                // action is called.
                val webView = firstCapture as LoginWebView
                val viewModel = secondCapture as EmailLoginViewModel
                val webViewCanGoBack = thirdCapture as MutableState<Boolean>
                if (webViewCanGoBack.value) {
                    webView.goBack()
                } else {
                    viewModel.onClose()
                }
            }
            else -> {
                val scope = firstCapture as CoroutineScope
                val offsetFraction = secondCapture as Animatable<Float, AnimationVector1D>
                val onPrimaryAction = thirdCapture as () -> Unit
                scope.launch {
                    FiamCardPulseAnimation(offsetFraction, onPrimaryAction)
                }
            }
        }
        return Unit
    }
}
