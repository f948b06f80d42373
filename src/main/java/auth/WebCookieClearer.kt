/*
 * Clears every WebView cookie through CookieManager, passing no completion callback.
 */
package auth

import android.webkit.CookieManager

class WebCookieClearer : CookieClearer {
    override fun clear() {
        CookieManager.getInstance().removeAllCookies(null)
    }
}
