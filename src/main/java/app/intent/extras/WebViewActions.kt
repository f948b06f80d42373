/*
 * Returns one of two values chosen by index: one derived from a web view fragment's view model
 * parameter, or the receiver's size.
 */
package app.intent.extras

import G3.w_2
import nl.syrirel.app.webview.WebViewFragment

class WebViewActions(private val receiver: Any, val index: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (index) {
            0 -> return w_2.b((receiver as WebViewFragment).getViewModelParameter())
            else -> return (receiver as u7.a_2<*>).size
        }
    }
}
