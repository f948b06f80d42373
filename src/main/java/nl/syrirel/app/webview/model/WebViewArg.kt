/*
 * Serializable choice of what a web view opens: a typed page or a plain URL.
 */
package nl.syrirel.app.webview.model

import app.webview2.WebPageType
import java.io.Serializable

sealed class WebViewArg : Serializable {
    data class Page(val webPage: WebPageType, val contentId: String? = null) : WebViewArg()

    data class Url(val url: String, val closeOnRedirect: Boolean?) : WebViewArg()
}
