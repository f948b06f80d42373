/*
 * Performs back navigation from a web view fragment. It first disables the fragment's own back
 * callback, then sends the back press to the host activity's dispatcher.
 */
package app.intent.extras

import androidx.activity.ComponentActivity
import kotlin.jvm.internal.p_2
import nl.syrirel.app.webview.WebViewFragment

class BackPressHandler(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    p_2(arity, receiver, owner, name, signature, flags), Function0<Unit> {

    override fun invoke() {
        val fragment = this.receiver as WebViewFragment
        (fragment.backPressedCallback.value as WebViewFragment.BackPressedCallback).isEnabled =
            false
        val activity: ComponentActivity? = fragment.getActivity()
        if (activity != null) {
            val onBackPressedDispatcher = activity.onBackPressedDispatcher
            onBackPressedDispatcher?.onBackPressed()
        }
    }
}
